/*
 * Turns one argument into a value according to mode, acting as a UnaryFunction. Mode 1 lists the
 * activities that can process plain text and may be launched from this app. Mode 2 fills a
 * keyframe spec and mode 3 writes a default property. Most other modes rebuild text-styling values
 * such as link styles, shadows, offsets, sizes, locales and line-height settings from saved lists
 * or boxed scalars. Nested parts go through the restore functions held in Savers, and each mode
 * expects its list slots in the exact positions it reads.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class ValueFactory implements UnaryFunction {
    /**
     * Selects the branch taken by invoke; values above 28 reach the default branch.
     */
    public final int mode;

    public ValueFactory(int i) {
        this.mode = i;
    }

    /**
     * The owner argument is ignored and mode 0 is selected.
     */
    public ValueFactory(FactoryOwner owner) {
        this.mode = 0;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                obj.getClass();
                throw new ClassCastException();
            case 1:
                Context context = (Context) obj;
                PackageManager packageManager = context.getPackageManager();
                Intent intent = new Intent();
                // The intent carries only the PROCESS_TEXT action and the text/plain type, and the
                // query passes no flags.
                List<ResolveInfo> activities = packageManager.queryIntentActivities(intent.setAction("android.intent.action.PROCESS_TEXT").setType("text/plain"), 0);
                ArrayList arrayList = new ArrayList(activities.size());
                // own activities always stay; others only when exported and their permission is granted
                for (ResolveInfo resolveInfo : activities) {
                    if (!context.getPackageName().equals(resolveInfo.activityInfo.packageName)) {
                        ActivityInfo activityInfo = resolveInfo.activityInfo;
                        if (!activityInfo.exported) {
                            continue;
                        }
                        String permission = activityInfo.permission;
                        // checkSelfPermission returns 0, PERMISSION_GRANTED, when the permission
                        // is held; an activity that declares no permission needs none and is kept.
                        if (permission != null && context.checkSelfPermission(permission) != 0) {
                            continue;
                        }
                    }
                    arrayList.add(resolveInfo);
                }
                return arrayList;
            case 2:
                KeyframeSpec keyframes = (KeyframeSpec) obj;
                // The cycle lasts 6000 ms in four 1500 ms quarters: each quarter steps 90 degrees
                // in its first 300 ms and holds for the remaining 1200 ms, e.g. 1500 to 1800 ms
                // moves from 90 to 180, and 180 holds until 3000.
                keyframes.durationMillis = 6000;
                // Only the 300 ms keyframe is given an easing here; the later ones are left as at
                // returns them.
                keyframes.at(300, Float.valueOf(90.0f)).easing = EasingCurves.standard;
                keyframes.at(1500, Float.valueOf(90.0f));
                keyframes.at(1800, Float.valueOf(180.0f));
                keyframes.at(3000, Float.valueOf(180.0f));
                keyframes.at(3300, Float.valueOf(270.0f));
                keyframes.at(4500, Float.valueOf(270.0f));
                keyframes.at(4800, Float.valueOf(360.0f));
                keyframes.at(6000, Float.valueOf(360.0f));
                return UnitResult.INSTANCE;
            case 3:
                PropertyWriter.write((PropertyReceiver) obj, PropertyKeys.defaultKey);
                // Mode 3 writes PropertyKeys.defaultKey into the receiver and returns UnitResult.
                return UnitResult.INSTANCE;
            case 4:
                Map map = (Map) obj;
                // Mode 4 wraps the map in a MappedState; mode 5 returns its argument unchanged.
                return new MappedState(map);
            case 5:
                return obj;
            case 6:
                obj.getClass();
                List list = (List) obj;
                Object obj2 = list.get(0);
                Object restoreFn = Savers.spanStyleSaver.restoreFn;
                Boolean bool = Boolean.FALSE;
                // Each of the four slots is restored with spanStyleSaver unless it is null or
                // o91.p(slot, FALSE) holds, in which case that style is null; slots 0 to 3 become
                // the constructor arguments in the same order.
                TextSpanStyle style = o91.p(obj2, bool) || obj2 == null ? null : (TextSpanStyle) ((UnaryFunction) restoreFn).invoke(obj2);
                Object obj3 = list.get(1);
                Object restoreFn2 = Savers.spanStyleSaver.restoreFn;
                TextSpanStyle style2 = o91.p(obj3, bool) || obj3 == null ? null : (TextSpanStyle) ((UnaryFunction) restoreFn2).invoke(obj3);
                Object obj4 = list.get(2);
                Object restoreFn3 = Savers.spanStyleSaver.restoreFn;
                TextSpanStyle style3 = o91.p(obj4, bool) || obj4 == null ? null : (TextSpanStyle) ((UnaryFunction) restoreFn3).invoke(obj4);
                Object obj5 = list.get(3);
                Object restoreFn4 = Savers.spanStyleSaver.restoreFn;
                TextSpanStyle style4;
                if (o91.p(obj5, bool) || obj5 == null) {
                    style4 = null;
                } else {
                    style4 = (TextSpanStyle) ((UnaryFunction) restoreFn4).invoke(obj5);
                }
                return new LinkStyleSet(style, style2, style3, style4);
            case 7:
                obj.getClass();
                List list2 = (List) obj;
                // Mode 7 reads slot 1, the annotation list, first and lets it be null; slot 0 must
                // be a non-null String and becomes the text.
                Object obj6 = list2.get(1);
                Object restoreFn5 = Savers.annotationListSaver.restoreFn;
                List list3 = (List) ((o91.p(obj6, Boolean.FALSE) || obj6 == null) ? null : ((UnaryFunction) restoreFn5).invoke(obj6));
                Object obj7 = list2.get(0);
                obj7.getClass();
                return new AnnotatedContent(list3, (String) obj7);
            case 8:
                obj.getClass();
                // Modes 8, 11, 12, 15, 17, 18, 20 and 21 each wrap a single boxed scalar in its
                // value type and throw NullPointerException on a null argument.
                return new DecorationMask(((Integer) obj).intValue());
            case 9:
                obj.getClass();
                List list4 = (List) obj;
                // Casting through Number accepts any boxed numeric type in the two slots.
                return new TextTransform(((Number) list4.get(0)).floatValue(), ((Number) list4.get(1)).floatValue());
            case 10:
                obj.getClass();
                List list5 = (List) obj;
                Object defaultIndent = IndentSpec.defaultIndent;
                Object obj8 = list5.get(0);
                UnitType[] unitTypes = id3.b;
                UnaryFunction restoreFn6 = Savers.sizeValueSaver.restore;
                Boolean bool2 = Boolean.FALSE;
                // Both slots must be non-null; each is restored with sizeValueSaver.restore, and
                // its field a becomes one of the two IndentSpec arguments in slot order.
                o91.p(obj8, bool2);
                id3 firstSize;
                if (obj8 != null) {
                    firstSize = (id3) restoreFn6.invoke(obj8);
                } else {
                    firstSize = null;
                }
                firstSize.getClass();
                long firstPacked = firstSize.a;
                Object obj9 = list5.get(1);
                o91.p(obj9, bool2);
                id3 secondSize = null;
                if (obj9 != null) {
                    secondSize = (id3) restoreFn6.invoke(obj9);
                }
                secondSize.getClass();
                long secondPacked = secondSize.a;
                return new IndentSpec(firstPacked, secondPacked);
            case 11:
                Object weightDefaults = WeightValue.defaults;
                obj.getClass();
                return new WeightValue(((Integer) obj).intValue());
            case 12:
                obj.getClass();
                return new ShiftValue(((Float) obj).floatValue());
            case 13:
                obj.getClass();
                List list6 = (List) obj;
                Integer num2 = (Integer) list6.get(0);
                num2.getClass();
                int start = num2.intValue();
                Integer num3 = (Integer) list6.get(1);
                num3.getClass();
                int end = num3.intValue();
                // Slots 0 and 1 are the start and end ints, e.g. [2, 5] is passed on as pack(2,
                // 5); both must be non-null.
                return new RangeValue(RangePacking.pack(start, end));
            case 14:
                obj.getClass();
                List list7 = (List) obj;
                Object obj10 = list7.get(0);
                Object defaultShadow = ShadowSpec.defaultShadow;
                int defaultMarker = ColorValue.defaultMarker;
                ColorValue color = null;
                Boolean bool3 = Boolean.FALSE;
                o91.p(obj10, bool3);
                // A null colour slot leaves color null, so getClass throws; when o91.p(slot,
                // FALSE) holds the colour is ColorValue.unspecified, otherwise the int goes
                // through PlayerUiKt.colorFromInt.
                if (obj10 != null) {
                    if (o91.p(obj10, bool3)) {
                        color = new ColorValue(ColorValue.unspecified);
                    } else {
                        long colorBits = PlayerUiKt.colorFromInt(((Integer) obj10).intValue());
                        color = new ColorValue(colorBits);
                    }
                }
                color.getClass();
                long colorPacked = color.packed;
                Object obj12 = list7.get(1);
                UnaryFunction restoreFn8 = Savers.offsetSaver.restore;
                o91.p(obj12, bool3);
                PackedOffset offset = null;
                if (obj12 != null) {
                    offset = (PackedOffset) restoreFn8.invoke(obj12);
                }
                offset.getClass();
                long offsetPacked = offset.packed;
                Object obj13 = list7.get(2);
                Float blurValue = obj13 != null ? (Float) obj13 : null;
                blurValue.getClass();
                float blur = blurValue.floatValue();
                // The list holds colour, offset and blur in that order, but the constructor takes
                // blur first; all three slots must be present.
                return new ShadowSpec(blur, colorPacked, offsetPacked);
            case 15:
                obj.getClass();
                return new AlignValue(((Integer) obj).intValue());
            case 16:
                obj.getClass();
                List list8 = (List) obj;
                Object obj14 = list8.get(0);
                obj14.getClass();
                String url = (String) obj14;
                Object obj15 = list8.get(1);
                Object restoreFn9 = Savers.linkStylesSaver.restoreFn;
                // Slot 0 must be a non-null URL string; slot 1 may be null, giving a link with no
                // styles.
                return new UrlLink(url, (LinkStyleSet) ((o91.p(obj15, Boolean.FALSE) || obj15 == null) ? null : ((UnaryFunction) restoreFn9).invoke(obj15)));
            case 17:
                obj.getClass();
                return new DirectionValue(((Integer) obj).intValue());
            case 18:
                Integer num5 = (Integer) obj;
                num5.getClass();
                return new BreakValue(num5.intValue());
            case 19:
                obj.getClass();
                List list9 = (List) obj;
                ArrayList arrayList2 = new ArrayList(list9.size());
                for (Object obj16 : list9) {
                    Object restoreFn10 = Savers.annotationSaver.restoreFn;
                    // Every element must restore to a non-null AnnotationItem, otherwise getClass
                    // throws and the whole list fails.
                    AnnotationItem item = (o91.p(obj16, Boolean.FALSE) || obj16 == null) ? null : (AnnotationItem) ((UnaryFunction) restoreFn10).invoke(obj16);
                    item.getClass();
                    arrayList2.add(item);
                }
                return arrayList2;
            case 20:
                obj.getClass();
                return new StyleFlag(((Integer) obj).intValue());
            case 21:
                obj.getClass();
                return new SynthesisFlag(((Integer) obj).intValue());
            case 22:
                // Mode 22 handles the o91.p(obj, FALSE) case before the list cast; otherwise slot
                // 0 is the float value and slot 1 the restored UnitType, whose rawType is packed
                // together with it.
                if (o91.p(obj, Boolean.FALSE)) {
                    return new id3(id3.c);
                }
                obj.getClass();
                List list10 = (List) obj;
                Object obj17 = list10.get(0);
                obj17.getClass();
                float sizeValue = ((Float) obj17).floatValue();
                Object obj18 = list10.get(1);
                UnaryFunction restoreFn11 = Savers.unitTypeSaver.restore;
                o91.p(obj18, Boolean.FALSE);
                UnitType unitType = null;
                if (obj18 != null) {
                    unitType = (UnitType) restoreFn11.invoke(obj18);
                }
                unitType.getClass();
                return new id3(PlayerUiHelpers.packWithUnit(sizeValue, unitType.rawType));
            case 23:
                // Arguments 0 and 1 select two distinct UnitType values; any other argument gives
                // UnitType(0L).
                return o91.p(obj, 0) ? new UnitType(8589934592L) : o91.p(obj, 1) ? new UnitType(4294967296L) : new UnitType(0L);
            case 24:
                if (o91.p(obj, Boolean.FALSE)) {
                    // two packed NaN halves mark an unspecified offset
                    return new PackedOffset(9205357640488583168L);
                }
                obj.getClass();
                List offsetParts = (List) obj;
                Object xPart = offsetParts.get(0);
                Float xValue = xPart != null ? (Float) xPart : null;
                xValue.getClass();
                float x = xValue.floatValue();
                Object yPart = offsetParts.get(1);
                Float yValue = yPart != null ? (Float) yPart : null;
                yValue.getClass();
                float y = yValue.floatValue();
                long xBits = Float.floatToRawIntBits(x);
                // Raw float bits put x in the high half and y in the low half, and masking y keeps
                // its sign from spilling into x: x 1.0f (0x3F800000) and y -2.0f (0xC0000000) give
                // 0x3F800000C0000000.
                long packedOffset = Float.floatToRawIntBits(y) & 0xffffffffL | xBits << 32;
                return new PackedOffset(packedOffset);
            case 25:
                obj.getClass();
                List list11 = (List) obj;
                ArrayList arrayList3 = new ArrayList(list11.size());
                // Each locale slot is restored with localeSaver and must not be null.
                for (Object obj19 : list11) {
                    Object restoreFn12 = Savers.localeSaver.restoreFn;
                    LocaleValue localeValue = (o91.p(obj19, Boolean.FALSE) || obj19 == null) ? null : (LocaleValue) ((UnaryFunction) restoreFn12).invoke(obj19);
                    localeValue.getClass();
                    arrayList3.add(localeValue);
                }
                return new LocaleGroup(arrayList3);
            case 26:
                obj.getClass();
                String languageTag = (String) obj;
                LocaleSupport.INSTANCE.getClass();
                Locale locale = Locale.forLanguageTag(languageTag);
                // forLanguageTag expects hyphen-separated tags; a tag that resolves to und is only
                // logged, and the undetermined locale is still wrapped and returned.
                if (o91.p(locale.toLanguageTag(), "und")) {
                    Log.e("Locale", "The language tag " + languageTag + " is not well-formed. Locale is resolved to Undetermined. Note that underscore '_' is not a valid subtag delimiter and must be replaced with '-'.");
                }
                return new LocaleValue(locale);
            case 27:
                obj.getClass();
                List list12 = (List) obj;
                Object obj20 = list12.get(0);
                obj20.getClass();
                String str2 = (String) obj20;
                Object obj21 = list12.get(1);
                Object restoreFn13 = Savers.linkStylesSaver.restoreFn;
                LinkStyleSet linkStyles = o91.p(obj21, Boolean.FALSE) || obj21 == null ? null : (LinkStyleSet) ((UnaryFunction) restoreFn13).invoke(obj21);
                // Same slot layout as mode 16, but the result is a ClickableLink.
                return new ClickableLink(str2, linkStyles);
            case 28:
                obj.getClass();
                List list13 = (List) obj;
                // Mode 28 restores slot 0 as a LineAlignment ratio, slot 1 as a LineTrim mode and
                // slot 2 as a LineMode value; each slot must be non-null.
                Object defaultConfig = LineHeightConfig.defaultConfig;
                Object obj22 = list13.get(0);
                float defaultRatio = LineAlignment.defaultRatio;
                UnaryFunction restoreFn14 = Savers.lineAlignmentSaver.restore;
                Boolean bool4 = Boolean.FALSE;
                o91.p(obj22, bool4);
                LineAlignment alignment = null;
                if (obj22 != null) {
                    alignment = (LineAlignment) restoreFn14.invoke(obj22);
                }
                alignment.getClass();
                float ratio = alignment.ratio;
                Object obj23 = list13.get(1);
                UnaryFunction restoreFn15 = Savers.lineTrimSaver.restore;
                o91.p(obj23, bool4);
                LineTrim trim = null;
                if (obj23 != null) {
                    trim = (LineTrim) restoreFn15.invoke(obj23);
                }
                trim.getClass();
                int trimMode = trim.mode;
                Object obj24 = list13.get(2);
                UnaryFunction restoreFn16 = Savers.lineModeSaver.restore;
                o91.p(obj24, bool4);
                LineMode lineMode = null;
                if (obj24 != null) {
                    lineMode = (LineMode) restoreFn16.invoke(obj24);
                }
                lineMode.getClass();
                int lineModeValue = lineMode.value;
                return new LineHeightConfig(ratio, trimMode, lineModeValue);
            default:
                obj.getClass();
                // Modes 29 and above take a boxed float, pass it to LineAlignment.validate and
                // wrap it in a LineAlignment.
                float alignmentRatio = ((Float) obj).floatValue();
                LineAlignment.validate(alignmentRatio);
                return new LineAlignment(alignmentRatio);
        }
    }
}
