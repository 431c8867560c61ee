/*
 * Groups several small callback implementations behind one class whose mode, fixed at
 * construction, picks the behaviour of createStrategies, applyTransferCurve and apply, while
 * cancel, clear, consume and invoke ignore their input. apply rebuilds a SubtitleCue from a Bundle
 * in mode 25, writes a SubtitleCue into a Bundle in mode 26, names a Strategy's class in mode 14
 * and otherwise reads a TimedCue's time. Static helpers decode bitmaps and throw exceptions with
 * prebuilt messages. DEFAULT is a shared instance in mode 0.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;

import androidx.media3.common.C;
import androidx.media3.common.text.Cue;

import kotlin.NoWhenBranchMatchedException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Objects;

public final class Dispatcher
		implements Mapper, Cancellable, CurveFunction, Sink, Resettable, Invoker {
	public final int mode;

	public Dispatcher(int mode) {
		this.mode = mode;
	}

	/**
	 * Wraps decoder failures in ImageDecodeException: malformed content gets a message with both
	 * the array length and the given input length, e.g. "data.length = 1024, input length = 512",
	 * and any other IOException is wrapped as the cause alone.
	 */
	public static Bitmap decodeBitmap(int inputLength, byte[] data) throws ImageDecodeException {
		try {
			return ImageDecoder.decode(inputLength, data);
		} catch (MalformedContentException e) {
			throw new ImageDecodeException(
					"Could not decode image data with BitmapFactory. (data.length = "
							+ data.length + ", input length = " + inputLength + ")",
					e);
		} catch (IOException e) {
			throw new ImageDecodeException(e);
		}
	}

	/**
	 * Throws a {@link NoWhenBranchMatchedException}.
	 *
	 * @throws NoWhenBranchMatchedException
	 */
	public static void throwUnreachable() {
		throw new NoWhenBranchMatchedException();
	}

	public static void throwIllegalState(Object message) {
		throw new IllegalStateException(message.toString());
	}

	public static void throwIllegalArgumentWithPrefix(Object value, String prefix) {
		throw new IllegalArgumentException(new StringBuilder(prefix).append(value).toString());
	}

	public static void throwIllegalArgument(String message) {
		throw new IllegalArgumentException(message);
	}

	/**
	 * Joins index, size and limit with no separators before ", size: " and count, so prefix "i=",
	 * 3, "/", 2, 5 gives "i=3/2, size: 5".
	 */
	public static void throwIndexOutOfBounds(String prefix, int index, Object size, int limit, int count) {
		throw new IndexOutOfBoundsException(
				new StringBuilder(prefix).append(index).append(size).append(limit)
						.append(", size: ").append(count).toString());
	}

	public static void throwIllegalStateWithValues(String prefix, Object value1, Object value2) {
		String message = new StringBuilder(prefix).append(value1).append(value2).toString();
		throw new IllegalStateException(message);
	}

	public static void throwIllegalArgumentWithChar(String prefix, Object first, Object second,
			Object third, int terminator) {
		// The terminator int is appended as a char, so 41 adds ')' to the message.
		throw new IllegalArgumentException(
				new StringBuilder(prefix).append(first).append(second).append(third)
						.append((char) terminator).toString());
	}

	public static void throwRuntime(String prefix, Object value, Throwable cause) {
		String message = new StringBuilder(prefix).append(value).toString();
		throw new RuntimeException(message, cause);
	}

	/**
	 * The value is appended to the caller's own builder, so that builder is left changed even
	 * though the method never returns normally.
	 */
	public static void appendAndThrow(StringBuilder builder, Object value) {
		builder.append(value);
		throw new IllegalArgumentException(builder.toString());
	}

	public static void throwUnsupported() {
		throw new UnsupportedOperationException();
	}

	public static void throwIllegalStateMessage(String message) {
		throw new IllegalStateException(message);
	}

	public static void throwConcurrentModification() {
		throw new ConcurrentModificationException();
	}

	/**
	 * Mode 0 matches no special case, so DEFAULT gets DefaultStrategy(0) from createStrategies,
	 * the quadratic evaluation from applyTransferCurve and the TimedCue reading from apply.
	 */
	public static final Dispatcher DEFAULT = new Dispatcher(0);

	@Override
	public Strategy[] createStrategies() {
		// Every call returns a new one-element array; any mode other than 5 or 6 gets
		// DefaultStrategy(0).
		switch (mode) {
			case 5:
				return new Strategy[] { new LinearStrategy() };
			case 6:
				return new Strategy[] { new PowerStrategy() };
			default:
				return new Strategy[] { new DefaultStrategy(0) };
		}
	}

	@Override
	public void cancel() {
		// No-op.
	}

	public void clear() {
		// No-op.
	}

	@Override
	public double applyTransferCurve(double d) {
		double magnitude;
		switch (mode) {
			// Mode 18 undoes mode 19 branch by branch: 0.41666… is 1/2.4, and its threshold
			// 0.0031308 equals 0.04045 × 0.0773994, so both directions split at the same point.
			case 18:
				magnitude = d;

				// Working on the magnitude and restoring the sign with copySign mirrors the curve
				// for negative input, e.g. −0.001 gives −0.001 / 0.0773994 ≈ −0.01292.
				if (d < 0.0) {
					magnitude = -d;
				}
				if (magnitude >= 0.0031308049535603718) {
					magnitude = (Math.pow(magnitude, 0.4166666666666667) - 0.05213270142180095)
							/ 0.9478672985781991;
				} else {
					magnitude /= 0.07739938080495357;
				}
				return Math.copySign(magnitude, d);
			case 19:
				magnitude = d;
				if (d < 0.0) {
					magnitude = -d;
				}
				// E.g. 0.5 is above the threshold: 0.9478673 × 0.5 + 0.0521327 = 0.5260664, raised
				// to 2.4 gives about 0.214; 0.02 is below it and becomes 0.02 × 0.0773994 ≈
				// 0.00155.
				if (magnitude >= 0.04045) {
					magnitude = Math.pow(0.9478672985781991 * magnitude + 0.05213270142180095, 2.4);
				} else {
					magnitude *= 0.07739938080495357;
				}
				return Math.copySign(magnitude, d);
			case 20:
				// Modes 20 and 21 use coefficientsC with cubic and linear evaluation, while 22 and
				// the default use coefficientsD with inverse and quadratic evaluation.
				return Interpolation.evaluateCubic(Interpolation.coefficientsC, d);
			case 21:
				return Interpolation.evaluateLinear(Interpolation.coefficientsC, d);
			case 22:
				return Interpolation.evaluateInverse(Interpolation.coefficientsD, d);
			default:
				return Interpolation.evaluateQuadratic(Interpolation.coefficientsD, d);
		}
	}

	@Override
	public void consume(Object event, Callback callback) {}

	@Override
	public void invoke(Object value) {}

	@Override
	public Object apply(Object value) {
		switch (mode) {
			case 25: {
				Bundle bundle = (Bundle) value;
				int lineType;
				int lineAnchor;
				int textColor;
				int windowColor;
				float position;
				int positionAnchor;
				int textSizeType;
				CharSequence charSequence = bundle.getCharSequence(SubtitleCue.KEY_TEXT);
				// A missing or null text leaves charSequence null and skips span restoration
				// entirely.
				if (charSequence != null) {
					ArrayList parcelableArrayList = bundle.getParcelableArrayList(SubtitleCue.KEY_SPANS);
					if (parcelableArrayList != null) {
						// Spans are set on a SpannableString built from the text, which then
						// replaces the plain text handed to the cue.
						SpannableString spannable = SpannableString.valueOf(charSequence);
						charSequence = spannable;
						Iterator it = parcelableArrayList.iterator();
						while (it.hasNext()) {
							Bundle spanBundle = (Bundle) it.next();
							int start = spanBundle.getInt(SpanBundleCodec.KEY_START);
							int end = spanBundle.getInt(SpanBundleCodec.KEY_END);
							int flags = spanBundle.getInt(SpanBundleCodec.KEY_FLAGS);
							// The span type defaults to −1 when absent, and any type other than 1
							// to 4 is skipped without error; types 1, 2 and 4 need span data and
							// fail with NullPointerException when it is missing.
							int spanType = spanBundle.getInt(SpanBundleCodec.KEY_SPAN_TYPE, -1);
							Bundle spanData = spanBundle.getBundle(SpanBundleCodec.KEY_SPAN_DATA);
							if (spanType == 1) {
								Objects.requireNonNull(spanData);
								spannable.setSpan(new ForegroundSpanHolder(Objects.requireNonNull(spanData.getString(ForegroundSpanHolder.KEY_VALUE)), spanData.getInt(ForegroundSpanHolder.KEY_EXTRA)), start, end, flags);
							} else if (spanType == 2) {
								Objects.requireNonNull(spanData);
								spannable.setSpan(new SizeSpanHolder(spanData.getInt(SizeSpanHolder.KEY_FIRST), spanData.getInt(SizeSpanHolder.KEY_SECOND), spanData.getInt(SizeSpanHolder.KEY_THIRD)), start, end, flags);
							} else if (spanType == 3) {
								spannable.setSpan(new StrikethroughSpanHolder(), start, end, flags);
							} else if (spanType == 4) {
								Objects.requireNonNull(spanData);
								spannable.setSpan(new UnderlineSpanHolder(Objects.requireNonNull(spanData.getString(UnderlineSpanHolder.KEY_VALUE))), start, end, flags);
							}
						}
					}
				}
				Layout.Alignment alignment = (Layout.Alignment) bundle.getSerializable(SubtitleCue.KEY_ALIGNMENT);
				Layout.Alignment lineAlignment = (Layout.Alignment) bundle.getSerializable(SubtitleCue.KEY_LINE_ALIGNMENT);
				// A parcelled bitmap is preferred; the byte array is decoded only when none is
				// present, and a null decode result leaves the cue without a bitmap.
				Bitmap bitmap = (Bitmap) bundle.getParcelable(SubtitleCue.KEY_BITMAP);
				if (bitmap == null) {
					byte[] byteArray = bundle.getByteArray(SubtitleCue.KEY_BITMAP_BYTES);
					bitmap = byteArray != null ? BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length) : null;
				}

				// Cue.DIMEN_UNSET (−Float.MAX_VALUE) and Integer.MIN_VALUE fill every field whose
				// key is absent.
				float line = Cue.DIMEN_UNSET;
				// Line and line type are taken only as a pair: if either key is missing both stay
				// unset, e.g. a line with no type is dropped.
				if (bundle.containsKey(SubtitleCue.KEY_LINE) && bundle.containsKey(SubtitleCue.KEY_LINE_TYPE)) {
					line = bundle.getFloat(SubtitleCue.KEY_LINE);
					lineType = bundle.getInt(SubtitleCue.KEY_LINE_TYPE);
				} else {
					lineType = Integer.MIN_VALUE;
				}
				if (bundle.containsKey(SubtitleCue.KEY_LINE_ANCHOR)) {
					lineAnchor = bundle.getInt(SubtitleCue.KEY_LINE_ANCHOR);
				} else {
					lineAnchor = Integer.MIN_VALUE;
				}
				if (bundle.containsKey(SubtitleCue.KEY_POSITION)) {
					position = bundle.getFloat(SubtitleCue.KEY_POSITION);
				} else {
					position = Cue.DIMEN_UNSET;
				}
				if (bundle.containsKey(SubtitleCue.KEY_POSITION_ANCHOR)) {
					positionAnchor = bundle.getInt(SubtitleCue.KEY_POSITION_ANCHOR);
				} else {
					positionAnchor = Integer.MIN_VALUE;
				}
				float textSize = Cue.DIMEN_UNSET;
				// Text size and its type follow the same pair rule as line and line type.
				if (bundle.containsKey(SubtitleCue.KEY_TEXT_SIZE) && bundle.containsKey(SubtitleCue.KEY_TEXT_SIZE_TYPE)) {
					textSize = bundle.getFloat(SubtitleCue.KEY_TEXT_SIZE);
					textSizeType = bundle.getInt(SubtitleCue.KEY_TEXT_SIZE_TYPE);
				} else {
					textSizeType = Integer.MIN_VALUE;
				}
				float size = bundle.containsKey(SubtitleCue.KEY_SIZE) ? bundle.getFloat(SubtitleCue.KEY_SIZE) : Cue.DIMEN_UNSET;
				float bitmapHeight = bundle.containsKey(SubtitleCue.KEY_BITMAP_HEIGHT) ? bundle.getFloat(SubtitleCue.KEY_BITMAP_HEIGHT) : Cue.DIMEN_UNSET;
				boolean hasTextColor = false;
				if (bundle.containsKey(SubtitleCue.KEY_TEXT_COLOR)) {
					textColor = bundle.getInt(SubtitleCue.KEY_TEXT_COLOR);
					hasTextColor = true;
				} else {
					// Without a text color key the color is −16777216 (0xFF000000) and
					// overrideColor is forced false, whatever the bundle's override flag says.
					textColor = -16777216;
				}
				boolean overrideColor = bundle.getBoolean(SubtitleCue.KEY_OVERRIDE_COLOR, false) && hasTextColor;
				if (bundle.containsKey(SubtitleCue.KEY_WINDOW_COLOR)) {
					windowColor = bundle.getInt(SubtitleCue.KEY_WINDOW_COLOR);
				} else {
					windowColor = Integer.MIN_VALUE;
				}
				// Shear defaults to 0 rather than DIMEN_UNSET.
				float shear = bundle.containsKey(SubtitleCue.KEY_SHEAR) ? bundle.getFloat(SubtitleCue.KEY_SHEAR) : 0.0f;
				return new SubtitleCue(charSequence, alignment, lineAlignment, bitmap, line, lineType, lineAnchor, position, positionAnchor, textSizeType, textSize, size, bitmapHeight, overrideColor, textColor, windowColor, shear);
			}
			case 26: {
				SubtitleCue subtitleCue = (SubtitleCue) value;
				final Bitmap bitmap = subtitleCue.bitmap;
				final Bundle bundle = new Bundle();
				final CharSequence text = subtitleCue.text;
				if (text != null) {
					bundle.putCharSequence(SubtitleCue.KEY_TEXT, text);
					if (text instanceof Spanned) {
						Spanned spanned = (Spanned) text;
						// Spans are collected class by class under codes 1 to 4, the same codes
						// mode 25 reads; span classes other than these four are not encoded.
						ArrayList arrayList = new ArrayList();
						for (ForegroundSpanHolder foregroundSpan : spanned.getSpans(0, text.length(), ForegroundSpanHolder.class)) {
							Bundle spanData = new Bundle();
							spanData.putString(ForegroundSpanHolder.KEY_VALUE, foregroundSpan.value);
							spanData.putInt(ForegroundSpanHolder.KEY_EXTRA, foregroundSpan.extra);
							arrayList.add(SpanBundleCodec.encodeSpan(spanned, foregroundSpan, 1, spanData));
						}
						for (SizeSpanHolder sizeSpan : spanned.getSpans(0, text.length(), SizeSpanHolder.class)) {
							Bundle spanData = new Bundle();
							spanData.putInt(SizeSpanHolder.KEY_FIRST, sizeSpan.first);
							spanData.putInt(SizeSpanHolder.KEY_SECOND, sizeSpan.second);
							spanData.putInt(SizeSpanHolder.KEY_THIRD, sizeSpan.third);
							arrayList.add(SpanBundleCodec.encodeSpan(spanned, sizeSpan, 2, spanData));
						}
						for (StrikethroughSpanHolder strikethroughSpan : spanned.getSpans(0, text.length(), StrikethroughSpanHolder.class)) {
							arrayList.add(SpanBundleCodec.encodeSpan(spanned, strikethroughSpan, 3, null));
						}
						for (UnderlineSpanHolder underlineSpan : spanned.getSpans(0, text.length(), UnderlineSpanHolder.class)) {
							Bundle spanData = new Bundle();
							spanData.putString(UnderlineSpanHolder.KEY_VALUE, underlineSpan.value);
							arrayList.add(SpanBundleCodec.encodeSpan(spanned, underlineSpan, 4, spanData));
						}
						// The spans list is written only when non-empty, and mode 25 then leaves
						// the text as it was stored.
						if (!arrayList.isEmpty()) {
							bundle.putParcelableArrayList(SubtitleCue.KEY_SPANS, arrayList);
						}
					}
				}
				// Every scalar field is written unconditionally, so mode 25 finds each key present
				// and restores unset values exactly as they were.
				bundle.putSerializable(SubtitleCue.KEY_ALIGNMENT, subtitleCue.alignment);
				bundle.putSerializable(SubtitleCue.KEY_LINE_ALIGNMENT, subtitleCue.lineAlignment);
				bundle.putFloat(SubtitleCue.KEY_LINE, subtitleCue.line);
				bundle.putInt(SubtitleCue.KEY_LINE_TYPE, subtitleCue.lineType);
				bundle.putInt(SubtitleCue.KEY_LINE_ANCHOR, subtitleCue.lineAnchor);
				bundle.putFloat(SubtitleCue.KEY_POSITION, subtitleCue.position);
				bundle.putInt(SubtitleCue.KEY_POSITION_ANCHOR, subtitleCue.positionAnchor);
				bundle.putInt(SubtitleCue.KEY_TEXT_SIZE_TYPE, subtitleCue.textSizeType);
				bundle.putFloat(SubtitleCue.KEY_TEXT_SIZE, subtitleCue.textSize);
				bundle.putFloat(SubtitleCue.KEY_SIZE, subtitleCue.size);
				bundle.putFloat(SubtitleCue.KEY_BITMAP_HEIGHT, subtitleCue.bitmapHeight);
				bundle.putBoolean(SubtitleCue.KEY_OVERRIDE_COLOR, subtitleCue.overrideColor);
				bundle.putInt(SubtitleCue.KEY_TEXT_COLOR, subtitleCue.textColor);
				bundle.putInt(SubtitleCue.KEY_WINDOW_COLOR, subtitleCue.windowColor);
				bundle.putFloat(SubtitleCue.KEY_SHEAR, subtitleCue.shear);
				if (bitmap != null) {
					ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
					// The bitmap travels as PNG bytes under the bytes key, not the parcel key; PNG
					// is lossless, so the quality argument 0 has no effect.
					Checks.requireSuccess(bitmap.compress(Bitmap.CompressFormat.PNG, 0, byteArrayOutputStream));
					bundle.putByteArray(SubtitleCue.KEY_BITMAP_BYTES, byteArrayOutputStream.toByteArray());
				}
				return bundle;
			}
			case 14: {
				Strategy strategy = (Strategy) value;
				// getClass() on a null value throws NullPointerException before the name is read.
				strategy.getClass();
				return strategy.getClass().getSimpleName();
			}
			default:
				// Any mode not handled above casts its value to TimedCue, so a value of another
				// type fails with ClassCastException.
				long time = ((TimedCue) value).time;

				// C.TIME_UNSET is Long.MIN_VALUE + 1. That time is reported as 0, and any
				// other time passes through unchanged.
				return time == C.TIME_UNSET ? 0L : time;
		}
	}
}
