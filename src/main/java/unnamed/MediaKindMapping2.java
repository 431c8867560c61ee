/*
 * Maps each MediaKind ordinal to a case number: MOVIE is 1, SERIES is 2, LIVE is 3, and any other
 * constant is 0.
 */
package unnamed;

import com.dalretra.app.data.model.MediaKind;

public abstract class MediaKindMapping2 {
    public static final int[] $SwitchMap$com$dalretra$app$data$model$MediaKind;

    static {
        int[] is = new int[MediaKind.values().length];
        // Each store is guarded, so a constant missing at run time leaves its slot at 0.
        try {
            is[MediaKind.MOVIE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[MediaKind.SERIES.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[MediaKind.LIVE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dalretra$app$data$model$MediaKind = is;
    }
}
