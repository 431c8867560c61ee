/*
 * Equality and hashing for a cache key that pairs a value with extra data. Two keys are equal when
 * their values match and their extra data match. If both values are ImageLoadRequest, they are
 * compared field by field. Otherwise the values are compared with Kotlin's null-safe equality.
 * hashCode folds the same request fields in the same order, then mixes in the hash of the extra
 * data.
 */
package unnamed;

import android.content.Context;

import java.util.Arrays;

/**
 * Key made of a value and extra data; {@link ImageLoadRequest} values are compared
 * field by field.
 */
public final class CacheKey {
    public final Object value;
    /**
     * Takes no part in equals or hashCode, so keys that differ only here are equal and hash alike.
     */
    public final ObjectPool factory;
    public final KeyExtra extra;

    public CacheKey(Object value, ObjectPool factory, KeyExtra extra) {
        this.value = value;
        this.factory = factory;
        this.extra = extra;
    }

    @Override
    public boolean equals(Object other) {
        boolean valuesEqual;
        boolean equals;
        if (this == other) return true;
        if (!(other instanceof CacheKey)) return false;
        CacheKey cacheKey = (CacheKey) other;
        Object otherValue = cacheKey.value;

        Object currentValue = this.value;
        // Identical references skip all field checks, and two null values also count as equal
        // here.
        if (currentValue != otherValue) {
            if (currentValue instanceof ImageLoadRequest && otherValue instanceof ImageLoadRequest) {
                ImageLoadRequest req1 = (ImageLoadRequest) currentValue;
                Context ctx1 = req1.context;
                ImageLoadRequest req2 = (ImageLoadRequest) otherValue;
                Context ctx2 = req2.context;

                // The checks run in a fixed order and the first mismatch settles the result.
                // Context uses null-safe equality. Data, tags and metadata call equals on the
                // first request's field. Scale, the flags, colorSpace, placeholder, errorImage,
                // precision and memoryCachePolicy are compared with != .
                if (!kotlin.jvm.internal.Intrinsics.areEqual(ctx1, ctx2)) {
                    valuesEqual = false;
                } else if (!req1.data.equals(req2.data)) {
                    valuesEqual = false;
                } else if (req1.scale != req2.scale) {
                    valuesEqual = false;
                } else {
                    InjectorUtils indexed = InjectorUtils.indexed;
                    if (!indexed.equals(indexed)) {
                        valuesEqual = false;
                    } else if (!kotlin.jvm.internal.Intrinsics.areEqual(req1.transformations, req2.transformations)) {
                        valuesEqual = false;
                    } else if (req1.crossfade != req2.crossfade) {
                        valuesEqual = false;
                    } else if (req1.allowHardware != req2.allowHardware) {
                        valuesEqual = false;
                    } else if (req1.colorSpace != req2.colorSpace) {
                        valuesEqual = false;
                    } else if (req1.placeholder != req2.placeholder) {
                        valuesEqual = false;
                    } else if (req1.errorImage != req2.errorImage) {
                        valuesEqual = false;
                    } else if (!req1.tags.equals(req2.tags)) {
                        valuesEqual = false;
                    } else if (req1.precision != req2.precision) {
                        valuesEqual = false;
                    } else if (req1.memoryCachePolicy != req2.memoryCachePolicy) {
                        valuesEqual = false;
                    } else {
                        valuesEqual = req1.metadata.equals(req2.metadata);
                    }
                }
            } else {
                // Any other pair falls back to null-safe equality, including a request compared
                // with a value of another type.
                valuesEqual = kotlin.jvm.internal.Intrinsics.areEqual(currentValue, otherValue);
            }
        } else {
            valuesEqual = true;
        }

        KeyExtra thisExtra = this.extra;
        if (valuesEqual) {
            // The extra data are compared only when the values already match.
            equals = thisExtra.equals(cacheKey.extra);
        } else {
            equals = false;
        }

        return equals;
    }

    @Override
    public int hashCode() {
        KeyExtra extra;
        int hash;
        Object cacheKeyObject = this.value;

        int baseHash;
        if (!(cacheKeyObject instanceof ImageLoadRequest)) {
            // A value that is not a request, including null, contributes its own hashCode, or 0
            // for null.
            hash = cacheKeyObject != null ? cacheKeyObject.hashCode() : 0;
        } else {
            ImageLoadRequest request = (ImageLoadRequest) cacheKeyObject;
            // Request fields are folded mostly by multiplying by 31 and adding the next field's
            // hash.
            int multiplied = request.context.hashCode() * 31;
            int addedHash = multiplied + request.data.hashCode();

            // 923521 is 31 to the fourth power, so this acts as four multiply-by-31 steps with
            // nothing added between them.
            int updatedHash = addedHash * 923521;

            int result = updatedHash + request.scale.hashCode();

            // 961 is 31 squared, and the added 1 is a constant term in the chain.
            result = result * 961 + 1;
            int transformHash = result * 31;
            int arrayHash = Arrays.hashCode(request.transformations.values);
            result = transformHash + arrayHash;

            result = result * 31;
            result = Hashing.combine(result, 31, true);
            result = Hashing.combine(result, 31, request.crossfade);
            result = Hashing.combine(result, 31, request.allowHardware);
            int finalHash = Hashing.combine(result, 31, true);
            result = finalHash + request.colorSpace.hashCode();

            result = result * 31;
            result += request.placeholder.hashCode();

            result = result * 31;
            result += request.errorImage.hashCode();

            result = result * 31;
            result += request.tags.hashCode();

            result = result * 31;
            result += request.precision.hashCode();

            result = result * 31;
            result += request.memoryCachePolicy.hashCode();

            baseHash = result * 31;

            int metadataHash = request.metadata.values.hashCode();
            hash = baseHash + metadataHash;
        }

        extra = this.extra;
        // The value hash and the extra hash combine as hash * 31 + extraHash. For example, 2 and 5
        // give 67.
        int finalResult = hash * 31;
        int extraHash = extra.hashCode();
        return finalResult + extraHash;
    }
}
