/*
 * An IOException that carries whether the content was malformed and a numeric data type. The
 * factories fix these pairs: fromRuntimeException gives true/1, malformedData gives true/4 and
 * unsupportedData gives false/1.
 */
package unnamed;

import java.io.IOException;

public class MalformedContentException extends IOException {
   public final int dataType;
   public final boolean contentIsMalformed;

   public MalformedContentException(String message, Throwable cause, boolean contentIsMalformed, int dataType) {
      super(message, cause);
      this.contentIsMalformed = contentIsMalformed;
      this.dataType = dataType;
   }

   public static MalformedContentException fromRuntimeException(RuntimeException cause, String message) {
      return new MalformedContentException(message, cause, true, 1);
   }

   public static MalformedContentException malformedData(String message) {
      return new MalformedContentException(message, null, true, 4);
   }

   public static MalformedContentException unsupportedData(String message) {
      return new MalformedContentException(message, null, false, 1);
   }

   @Override
   public final String getMessage() {
      // Appends both fields; for example, malformedData("bad box") prints "bad box
      // {contentIsMalformed=true, dataType=4}". A null message prints as null.
      return super.getMessage() + " {contentIsMalformed=" + this.contentIsMalformed + ", dataType=" + this.dataType + "}";
   }
}
