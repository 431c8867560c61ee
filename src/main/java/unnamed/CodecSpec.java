/*
 * Holds a codec string with a kind tag and uses the string three ways: as the text a
 * SegmentMatcher compares against an input range, as the separator when joining iterator elements,
 * and as the result of decoding profile and level from header bytes. The kind only changes
 * toString.
 */
package unnamed;

import android.text.TextUtils;

import java.io.IOException;
import java.util.Iterator;
import java.util.Objects;

public final class CodecSpec implements SegmentMatcher {
    public final int kind;
    public final String value;

    public CodecSpec(String codec, int kind) {
        this.kind = kind;
        this.value = codec;
    }

    /**
     * Fixes kind at 2 and, unlike the two-argument constructor, rejects a null codec.
     */
    public CodecSpec(String codec) {
        this.kind = 2;
        Objects.requireNonNull(codec);
        this.value = codec;
    }

    // Builds a codec spec (e.g. "dvhe.05.04") from raw bitstream header
    // fields, or returns null if the profile is not recognized.
    public static CodecSpec fromBitstream(BitReader value) {
        CharSequence text;
        int levelIdc;
        value.skipBytes(2);
        int data = value.readUnsignedByte();
        int profileIdc = data >> 1;
        int firstByte = value.readUnsignedByte();
        levelIdc = firstByte >> 3;
        int levelIdc2 = levelIdc & 0x1F;
        // Level bit 5 comes from the first byte's low bit and bits 0-4 from the second byte's top
        // five bits; bytes 0x0A, 0x20 give profile 5, level 4.
        levelIdc = ((data & 1) << 5) | levelIdc2;
        // Profiles 4, 5 and 7 give dvhe, 8 gives hev1 and 9 gives avc3; any other profile, such as
        // 6, returns null.
        if (!(profileIdc != 4 && profileIdc != 5 && profileIdc != 7)) {
            text = "dvhe";
        } else if (profileIdc != 8) {
            if (profileIdc != 9) {
                return null;
            }
            text = "avc3";
        } else {
            text = "hev1";
        }

        // Levels below 10 are zero-padded to two digits.
        String result = new StringBuilder(text).append(".0").append(profileIdc)
                .append(levelIdc < 10 ? ".0" : ".").append(levelIdc).toString();
        return new CodecSpec(result, 0);
    }

    @Override
    public Object getSelf() {
        return this;
    }


    public void appendJoined(StringBuilder buffer, Iterator parts) {
        try {
            if (parts.hasNext()) {
                Object next = parts.next();
                {
                    Object o = next;
                    Objects.requireNonNull(o);
                    if (o instanceof CharSequence) {
                        ((Appendable) buffer).append((CharSequence) o);
                    } else {
                        ((Appendable) buffer).append(o.toString());
                    }
                }

                // The separator goes before each element after the first, so zero or one element
                // appends no separator; a null element throws.
                while (parts.hasNext()) {
                    ((Appendable) buffer).append((CharSequence) this.value);
                    next = parts.next();
                    Object o = next;
                    Objects.requireNonNull(o);
                    if (o instanceof CharSequence) {
                        ((Appendable) buffer).append((CharSequence) o);
                    } else {
                        ((Appendable) buffer).append(o.toString());
                    }
                }
            }
        } catch (IOException value) {
            // StringBuilder never throws IOException here; the catch only satisfies Appendable's
            // signature.
            throw new java.lang.AssertionError(value);
        }
    }

    @Override
    public boolean accept(CharSequence input, int boundsStart, int boundsEnd, MatchState state) {
        if (!TextUtils.equals(input.subSequence(boundsStart, boundsEnd), this.value)) return true;

        // A match keeps the two low flag bits, sets 4 and clears the rest, so flags 11 become 7; a
        // mismatch returns true and leaves state untouched.
        state.flags = (state.flags & 3)|4;


        return false;
    }

    @Override
    public String toString() {
        // Only kind 4 prints as the codec in angle brackets; other kinds print Object's identity
        // string.
        switch (this.kind) {
            case 4:
                StringBuilder sb = new StringBuilder().append('<');
                sb.append(this.value);
                sb.append('>');
                return sb.toString();
            default:
                return super.toString();
        }
    }
}
