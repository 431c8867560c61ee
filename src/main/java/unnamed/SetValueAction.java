/*
 * Adapts a MutableValueState into a one-argument function, with mode choosing what happens to the
 * argument. Most modes cast the argument, store it in the state and return UnitResult.INSTANCE.
 * Mode 5 returns the stored PackedIntPair, and modes 22 and 23 return values computed from the
 * state. Modes 22 and 27 call a UnaryFunction kept in the state. Mode 12 registers a listener that
 * writes to the state and returns a handle for it.
 */
package unnamed;

import com.dalretra.app.data.model.XtreamEpisode;

import java.util.List;

public final class SetValueAction implements UnaryFunction {
    public final int mode;
    public final MutableValueState target;

    /**
     * The first argument is the mode that invoke switches on; values above 27 fall to the default
     * branch, which behaves like mode 9.
     */
    public SetValueAction(int i, MutableValueState state) {
        this.mode = i;
        this.target = state;
    }

    @Override
    public final Object invoke(Object obj) {
        UnitResult unit = UnitResult.INSTANCE;
        int i = this.mode;
        MutableValueState state = this.target;
        switch (i) {
            case 0:
                // Modes 0, 1 and 13 are identical: the argument is stored as NodeCoordinates.
                state.setValue((NodeCoordinates) obj);
                return unit;
            case 1:
                state.setValue((NodeCoordinates) obj);
                return unit;
            case 2:
                ToggleValue toggle = (ToggleValue) obj;
                // A selected toggle stores its secondary value, an unselected one its primary
                // value.
                state.setValue(toggle.selected ? toggle.secondary : toggle.primary);
                return unit;
            case 3:
                List list = (List) obj;
                // Mode 3 is the only branch that checks for a null state; every other branch
                // dereferences target directly.
                if (state != null) {
                    state.setValue(list);
                }
                return unit;
            case 4:
                state.setValue((String) obj);
                return unit;
            case 5:
                ScreenDensity density = (ScreenDensity) obj;
                // The getClass calls on arguments here and below throw NullPointerException for a
                // null argument, so those branches never store null.
                density.getClass();
                // Mode 5 leaves the state unchanged and returns the stored pair itself rather than
                // UnitResult.
                PackedIntPair current = (PackedIntPair) state.getValue();
                long packed = current.packed;
                return current;
            case 6:
                FieldValue fieldValue = (FieldValue) obj;
                fieldValue.getClass();
                state.setValue(fieldValue);
                return unit;
            case 7:
                NodeCoordinates coordinates = (NodeCoordinates) obj;
                coordinates.getClass();
                // The mapped position comes back as two floats packed in one long, the first
                // coordinate in the high 32 bits and the second in the low 32 bits.
                long position = coordinates.mapPosition(0L);
                // round both halves of the packed float position and repack them as ints
                int roundedX = Rounding.roundToInt(Float.intBitsToFloat((int) (position >> 32)));
                // Masking the rounded y to 32 bits keeps a negative value from overwriting the x
                // half: x 11 and y -3 pack as 0x0000000BFFFFFFFD.
                long packedPosition = (Rounding.roundToInt(Float.intBitsToFloat((int) (position & 4294967295L))) & 4294967295L) | (((long) roundedX) << 32);
                state.setValue(new PackedIntPair(packedPosition));
                return unit;
            case 8:
                String str = (String) obj;
                str.getClass();
                state.setValue(str);
                return unit;
            case 9:
                TextSource source = (TextSource) obj;
                source.getClass();
                state.setValue(source.text());
                return unit;
            // Unboxing throws NullPointerException for a null argument before anything is stored.
            case 10:
                ((Boolean) obj).booleanValue();
                state.setValue((Boolean) obj);
                return unit;
            case 11:
                String str2 = (String) obj;
                str2.getClass();
                state.setValue(str2);
                return unit;
            case 12:
                EffectScope scope = (EffectScope) obj;
                scope.getClass();
                // Mode 12 adds a StateUpdater over this state to the shared
                // ListenerRegistry.listeners and returns a DisposeHandle wrapping a ListenerAction
                // built on that same updater.
                StateUpdater updater = new StateUpdater(11, state);
                ListenerRegistry.listeners.add(updater);
                return new DisposeHandle(new ListenerAction(updater, 27), 12);
            case 13:
                state.setValue((NodeCoordinates) obj);
                return unit;
            case 14:
                String str3 = (String) obj;
                str3.getClass();
                state.setValue(str3);
                return unit;
            case 15:
                OptionChoice option = (OptionChoice) obj;
                option.getClass();
                state.setValue(option);
                return unit;
            case 16:
                state.setValue((String) obj);
                return unit;
            case 17:
                String str4 = (String) obj;
                str4.getClass();
                state.setValue(str4);
                return unit;
            case 18:
                OptionChoice option2 = (OptionChoice) obj;
                option2.getClass();
                state.setValue(option2);
                return unit;
            case 19:
                state.setValue((String) obj);
                return unit;
            case 20:
                FieldValue fieldValue2 = (FieldValue) obj;
                fieldValue2.getClass();
                state.setValue(fieldValue2);
                return unit;
            case 21:
                FieldValue fieldValue3 = (FieldValue) obj;
                fieldValue3.getClass();
                state.setValue(fieldValue3);
                return unit;
            case 22:
                Float f = (Float) obj;
                f.getClass();
                // The state must hold a UnaryFunction that returns a Number; its result is
                // narrowed to float and boxed again as the return value.
                return ((Number) ((UnaryFunction) state.getValue()).invoke(f)).floatValue();
            case 23:
                XtreamEpisode ep = (XtreamEpisode) obj;
                ep.getClass();
                StringBuilder sb = new StringBuilder();
                // Builds state-id-episode: a state of s1 with episode id 7 and episode number 3
                // gives s1-7-3.
                sb.append((String) state.getValue());
                sb.append("-");
                sb.append(ep.getId());
                sb.append("-");
                sb.append(ep.getEpisodeNum());
                return sb.toString();
            case 24:
                String str5 = (String) obj;
                str5.getClass();
                state.setValue(str5);
                return unit;
            case 25:
                String str6 = (String) obj;
                str6.getClass();
                state.setValue(str6);
                return unit;
            case 26:
                String str7 = (String) obj;
                str7.getClass();
                state.setValue(str7);
                return unit;
            case 27:
                // The stored function's own result is discarded; mode 27 always returns
                // UnitResult.
                PackedOffset offset = (PackedOffset) obj;
                ((UnaryFunction) state.getValue()).invoke(offset);
                return unit;
            default:
                // Modes 28 and above land here and store the source's text just as mode 9 does.
                TextSource source2 = (TextSource) obj;
                source2.getClass();
                state.setValue(source2.text());
                return unit;
        }
    }
}
