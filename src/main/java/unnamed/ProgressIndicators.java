/*
 * Draws progress indicators through a composer: a circular one animated by looping values, plus
 * linear and track ones driven by a progress callback. Two helpers draw an inset arc and a
 * horizontal track line. Each composable opens a restart group and folds per-parameter change bits
 * into a flags word. It then fills in defaults, reads remembered slots in a fixed order,
 * rebuilding a slot only when its inputs changed or it is still empty, and draws a Box with the
 * painter. In every case it leaves a block holding its arguments so the group can run again.
 */
package unnamed;

public abstract class ProgressIndicators {
    /**
     * This is the easing set on the 3000 keyframe of the sweep animation in circularIndicator.
     */
    public static final EasingFunction defaultEasing = EasingFactory.Standard;

    /**
     * Each parameter owns a bit field: modifier 0x6, color 0x30, strokeWidth 0x180, trackColor
     * 0xc00. When the caller's field is zero the composer is asked, and the field is set to 4, 32,
     * 256 or 2048 if the value changed, or to 2, 16, 128 or 1024 if it did not. In defaultFlags,
     * bit 0 defaults the modifier, bit 2 the stroke width and bit 3 the track colour.
     */
    public static final void circularIndicator(ModifierChain modifier, long color, float strokeWidth, long trackColor, int strokeCap, float gapSize, ComposeHost composer, int changedFlags, int defaultFlags) {
        composer.startRestartGroup(333154241);
        int modifierDefault = defaultFlags & 1;
        int dirty;
        ModifierChain currentModifier;
        if (modifierDefault != 0) {
            dirty = changedFlags | 6;
            currentModifier = modifier;
        } else if ((changedFlags & 6) == 0) {
            currentModifier = modifier;
            dirty = (composer.changed(modifier) ? 4 : 2) | changedFlags;
        } else {
            currentModifier = modifier;
            dirty = changedFlags;
        }
        if ((changedFlags & 0x30) == 0) {
            dirty |= composer.changed(color) ? 32 : 16;
        }
        int strokeWidthDefault = defaultFlags & 4;
        if (strokeWidthDefault != 0) {
            dirty |= 0x180;
        } else if ((changedFlags & 0x180) == 0) {
            dirty |= composer.changed(strokeWidth) ? 256 : 128;
        }
        if ((changedFlags & 0xc00) == 0) {
            dirty |= (defaultFlags & 8) == 0 && composer.changed(trackColor) ? 2048 : 1024;
        }
        int flags = dirty | 0x36000;
        if (composer.shouldExecute(flags & 1, (0x12493 & flags) != 74898)) {
            composer.startDefaults();
            // When changedFlags bit 0 is set and the defaults are still valid, the caller's values
            // are kept; a defaulted track colour only has its bits cleared. Otherwise the defaults
            // are filled in: the empty modifier, a stroke width of 4 and the default track colour.
            if ((changedFlags & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                flags = (defaultFlags & 8) != 0 ? flags & ~0x1c00 : flags;
            } else {
                currentModifier = modifierDefault != 0 ? EmptyModifier.INSTANCE : currentModifier;
                if (strokeWidthDefault != 0) {
                    strokeWidth = 4.0F;
                }
                if ((defaultFlags & 8) != 0) {
                    trackColor = ColorConstants.DEFAULT;
                    flags &= ~0x1c00;
                }
                // On this path strokeCap and gapSize are always reset to 1 and 4, whatever values
                // were passed.
                strokeCap = 1;
                gapSize = 4.0F;
            }
            composer.endDefaults();
            // The stroke width goes through the current density before the stroke style is built
            // from it.
            float strokePx = ((DensityConverter) composer.consume(UiLocals.LOCAL_DENSITY)).toPx(strokeWidth);
            StrokeStyle stroke = new StrokeStyle(strokePx, 0.0F, strokeCap, 0, 26);
            // EMPTY marks a slot that has not been filled yet, so the transition is created on the
            // first pass and reused after that. Slots must be read in this same order on every
            // pass.
            Object transitionSlot = composer.rememberedValue();
            SlotToken empty = Slots.EMPTY;
            if (transitionSlot == empty) {
                transitionSlot = new LoopingTransition();
                composer.updateRememberedValue(transitionSlot);
            }
            LoopingTransition transition = (LoopingTransition) transitionSlot;
            transition.run(0, composer);
            // The overall rotation runs from 0 to 1080 over a 6000 tween with FastOutSlowIn,
            // repeated forever.
            LoopingValue rotation = LoopingAnimations.animateFloat(transition, 0.0F, 1080.0F, AnimationSpecs.infiniteRepeatable(AnimationSpecs.tween(6000, 2, EasingCurves.FastOutSlowIn), 0L, 6), composer);
            IndicatorLambda baseKeyframes = new IndicatorLambda(2);
            KeyframesConfig baseConfig = new KeyframesConfig();
            // The base rotation keyframes come from IndicatorLambda(2) filling a fresh config
            // before it is wrapped.
            baseKeyframes.invoke(baseConfig);
            LoopingValue baseRotation = LoopingAnimations.animateFloat(transition, 0.0F, 360.0F, AnimationSpecs.infiniteRepeatable(new KeyframesAnimation(baseConfig), 0L, 6), composer);
            KeyframesConfig sweepConfig = new KeyframesConfig();
            // The sweep fraction starts at 0.1, reaches 0.87 at 3000 and returns to 0.1 at 6000,
            // then repeats. The arc therefore grows over the first half and shrinks over the
            // second.
            sweepConfig.durationMillis = 6000;
            sweepConfig.at(3000, 0.87F).easing = ProgressIndicators.defaultEasing;
            sweepConfig.at(6000, 0.1F);
            LoopingValue sweep = LoopingAnimations.animateFloat(transition, 0.1F, 0.87F, AnimationSpecs.infiniteRepeatable(new KeyframesAnimation(sweepConfig), 0L, 6), composer);
            // Semantics from IndicatorLambda(3) are added to the resolved modifier, and the Box is
            // sized 40.
            ModifierChain sized = SizeModifiers.size(SemanticsModifiers.semantics(currentModifier, true, new IndicatorLambda(3)), 40.0F);
            // (flags & 0x380) == 256 is true when the stroke width was marked changed, and any
            // change in the three animated values also invalidates the painter.
            boolean inputsChanged = (flags & 0x380) == 256 | composer.changed(sweep) | composer.changed(rotation) | composer.changed(baseRotation);
            boolean trackColorChanged;
            // A track-colour field of 2048 counts as changed directly, while fields of 1024 or
            // 0xc00 give false without asking the composer. The colour check below follows the
            // same pattern, using 32 for changed and 16 or 0x30 for not.
            if (((flags & 0x1c00 ^ 0xc00) <= 2048 || !composer.changed(trackColor)) && (flags & 0xc00) != 2048) {
                trackColorChanged = false;
            } else {
                trackColorChanged = true;
            }
            boolean strokeChanged = inputsChanged | trackColorChanged | composer.changedInstance(stroke);
            boolean colorChanged;
            if (((flags & 0x70 ^ 0x30) <= 32 || !composer.changed(color)) && (flags & 0x30) != 32) {
                colorChanged = false;
            } else {
                colorChanged = true;
            }
            boolean invalid = strokeChanged | colorChanged;
            Object painter = composer.rememberedValue();
            // The painter captures every drawing input, so it is rebuilt when any of them changed
            // and otherwise reused from its slot.
            if (invalid || painter == empty) {
                CircularIndicatorPainter circularIndicatorPainter = new CircularIndicatorPainter(sweep, strokeCap, gapSize, strokeWidth, rotation, baseRotation, trackColor, stroke, color);
                composer.updateRememberedValue(circularIndicatorPainter);
                painter = circularIndicatorPainter;
            }
            DelayHelper.Box(sized, (Function1) painter, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // The block receives the modifier, stroke width, track colour, cap and gap that are in
            // effect at this point, together with the original flag words.
            restartScope.updateBlock = new CircularIndicatorBlock(currentModifier, color, strokeWidth, trackColor, strokeCap, gapSize, changedFlags, defaultFlags);
        }
    }

    public static final void linearIndicator(Callback progress, ModifierChain modifier, long color, float strokeWidth, long trackColor, int strokeCap, float gapSize, ComposeHost composer, int changedFlags) {
        composer.startRestartGroup(-1798883595);
        // Only the progress callback is compared here, giving 4 if changed and 2 if not; the other
        // parameters are not checked at this step.
        int flags = changedFlags | (composer.changedInstance(progress) ? 4 : 2) | 0x1b0000;
        if (composer.shouldExecute(flags & 1, (0x92493 & flags) != 599186)) {
            composer.startDefaults();
            if ((changedFlags & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            } else {
                // Applying defaults resets gapSize and strokeCap to 4 and 1, while the stroke
                // width and colours passed in are kept.
                gapSize = 4.0F;
                strokeCap = 1;
            }
            composer.endDefaults();
            // A progress field of 4 means the callback changed, so the wrapping ProgressProvider
            // is recreated around it.
            int progressChanged = (flags & 0xe) == 4 ? 1 : 0;
            Object progressSlot = composer.rememberedValue();
            SlotToken empty = Slots.EMPTY;
            if (progressChanged != 0 || progressSlot == empty) {
                progressSlot = new ProgressProvider(1, progress);
                composer.updateRememberedValue(progressSlot);
            }
            Callback coercedProgress = (Callback) progressSlot;
            DensityConverter density = (DensityConverter) composer.consume(UiLocals.LOCAL_DENSITY);
            StrokeStyle stroke = new StrokeStyle(density.toPx(strokeWidth), 0.0F, strokeCap, 0, 26);
            boolean semanticsChanged = composer.changed(coercedProgress);
            Object semanticsSlot = composer.rememberedValue();
            // The semantics lambda is tied to the wrapped progress and rebuilt only when that
            // changes.
            if (semanticsChanged || semanticsSlot == empty) {
                semanticsSlot = new ProgressSemantics(2, coercedProgress);
                composer.updateRememberedValue(semanticsSlot);
            }
            ModifierChain sized = SizeModifiers.size(SemanticsModifiers.semantics(modifier, true, (Function1) semanticsSlot), 40.0F);
            // The painter is rebuilt only on a change in the wrapped progress or the stroke;
            // colours, gap and cap are not compared.
            boolean invalid = composer.changed(coercedProgress) | composer.changedInstance(stroke);
            Object painter = composer.rememberedValue();
            if (invalid || painter == empty) {
                LinearEffect linearEffect = new LinearEffect(coercedProgress, strokeCap, gapSize, strokeWidth, trackColor, stroke, color);
                composer.updateRememberedValue(linearEffect);
                painter = linearEffect;
            }
            DelayHelper.Box(sized, (Function1) painter, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new LinearIndicatorBlock(progress, modifier, color, strokeWidth, trackColor, strokeCap, gapSize, changedFlags);
        }
    }

    public static final void trackIndicator(Callback progress, ModifierChain modifier, long color, long trackColor, int strokeCap, float gapSize, Function1 stopIndicator, ComposeHost composer, int changedFlags) {
        composer.startRestartGroup(-339970038);
        int dirty = changedFlags | (composer.changedInstance(progress) ? 4 : 2);
        // Progress and modifier are compared, and the remaining fields get the fixed bits 0xb6000.
        int flags = ((changedFlags & 0x30) == 0 ? dirty | (composer.changed(modifier) ? 32 : 16) : dirty) | 0xb6000;
        int restartCap;
        Function1 restartStopIndicator;
        if (composer.shouldExecute(flags & 1, (0x92493 & flags) != 599186)) {
            composer.startDefaults();
            SlotToken empty = Slots.EMPTY;
            Function1 currentStopIndicator;
            int currentFlags;
            if ((changedFlags & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                currentStopIndicator = stopIndicator;
                // Bits 0x380000 are cleared on both default paths before endDefaults.
                currentFlags = flags & ~0x380000;
            } else {
                boolean colorChanged = composer.changed(color);
                Object stopSlot = composer.rememberedValue();
                if (colorChanged || stopSlot == empty) {
                    // Created again when the colour changes, so it draws with the current one.
                    stopSlot = new ColorLambda(3, color);
                    composer.updateRememberedValue(stopSlot);
                }
                currentStopIndicator = (Function1) stopSlot;
                currentFlags = flags & ~0x380000;
                // As in the other indicators, gapSize and strokeCap are reset to 4 and 1 when
                // defaults apply.
                gapSize = 4.0F;
                strokeCap = 1;
            }
            composer.endDefaults();
            int progressChanged = (currentFlags & 0xe) == 4 ? 1 : 0;
            Object progressSlot = composer.rememberedValue();
            if (progressChanged != 0 || progressSlot == empty) {
                progressSlot = new ProgressProvider(0, progress);
                composer.updateRememberedValue(progressSlot);
            }
            Callback coercedProgress = (Callback) progressSlot;
            // Modifiers.Fill is chained on before semantics and the 240 by 4 size are added.
            ModifierChain filled = modifier.then(Modifiers.Fill);
            boolean semanticsChanged = composer.changed(coercedProgress);
            Object semanticsSlot = composer.rememberedValue();
            if (semanticsChanged || semanticsSlot == empty) {
                semanticsSlot = new ProgressSemantics(1, coercedProgress);
                composer.updateRememberedValue(semanticsSlot);
            }
            ModifierChain sized = SizeModifiers.size(SemanticsModifiers.semantics(filled, true, (Function1) semanticsSlot), 240.0F, 4.0F);
            // Unlike the other two indicators, this painter is keyed on progress, stop indicator
            // and both colours, and the stroke is not compared.
            boolean invalid = composer.changed(coercedProgress) | composer.changed(currentStopIndicator)
                    | composer.changed(color) | composer.changed(trackColor);
            Object painter = composer.rememberedValue();
            // Both branches record the cap and stop indicator for the restart block, but only the
            // second one builds a new TrackEffect.
            if (!invalid && painter != empty) {
                restartCap = strokeCap;
                restartStopIndicator = currentStopIndicator;
            } else {
                restartCap = strokeCap;
                restartStopIndicator = currentStopIndicator;
                TrackEffect trackEffect = new TrackEffect(strokeCap, gapSize, coercedProgress, trackColor, color, currentStopIndicator);
                composer.updateRememberedValue(trackEffect);
                painter = trackEffect;
            }
            DelayHelper.Box(sized, (Function1) painter, composer, 0);
        } else {
            composer.skipToGroupEnd();
            restartCap = strokeCap;
            // When the group is skipped, the restart block gets the stop indicator exactly as it
            // was passed in.
            restartStopIndicator = stopIndicator;
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new TrackIndicatorBlock(progress, modifier, color, trackColor, restartCap, gapSize, restartStopIndicator, changedFlags);
        }
    }

    /**
     * Draws an arc whose box is inset by half the stroke width on every side, so the stroke stays
     * inside the bounds. For example, width 40 with stroke 4 gives a top-left of (2, 2) and a 36
     * by 36 box.
     */
    public static final void drawDotCap(DrawingScope drawScope, float f, float f2, long j, StrokeStyle stroke) {
        float f3 = stroke.width / 2.0f;
        // Only the width, stored in the upper 32 bits of the packed size, is read, so the arc box
        // is always square.
        float intBitsToFloat = Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) - 2.0f * f3;
        // sizes and offsets are packed as two floats in one long
        drawScope.drawArc(j, f, f2, (long) Float.floatToRawIntBits(f3) << 32 | Float.floatToRawIntBits(f3) & 0xffffffffL,
                (long) Float.floatToRawIntBits(intBitsToFloat) << 32 | Float.floatToRawIntBits(intBitsToFloat) & 0xffffffffL, stroke);
    }

    /**
     * Draws a line at mid-height from fraction f to fraction f2 of the width, mirrored for
     * right-to-left layouts. Half of f3 is the inset used to keep the caps in bounds.
     */
    public static final void drawTrack(DrawingScope drawScope, float f, float f2, long j, float f3, int i) {
        float intBitsToFloat = Float.intBitsToFloat((int) (drawScope.getSize() >> 32));
        float intBitsToFloat2 = Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL));
        float f4 = intBitsToFloat2 / 2.0f;
        int ltr;
        if (drawScope.getLayoutDirection() == LayoutDir.Ltr) {
            ltr = 1;
        } else {
            ltr = 0;
        }
        // Example for right-to-left: f = 0.2, f2 = 0.5 and width 200 give a start of (1 - 0.5) *
        // 200 = 100 and an end of (1 - 0.2) * 200 = 160; left-to-right gives 40 to 100.
        float f5 = (ltr != 0 ? f : 1.0f - f2) * intBitsToFloat;
        float f6 = (ltr != 0 ? f2 : 1.0f - f) * intBitsToFloat;
        // When i is 0, or the box is taller than it is wide, the line is drawn unclamped and the
        // method returns.
        if (i == 0 || intBitsToFloat2 > intBitsToFloat) {
            DrawingScope.drawLineDefaults(drawScope, j, (long) Float.floatToRawIntBits(f5) << 32 | Float.floatToRawIntBits(f4) & 0xffffffffL,
                    (long) Float.floatToRawIntBits(f6) << 32 | Float.floatToRawIntBits(f4) & 0xffffffffL, f3, 0, 496);
            return;
        }
        // keep rounded caps inside the bounds
        float f7 = f3 / 2.0f;
        float f8 = intBitsToFloat - f7;
        // Both ends are clamped into [f3 / 2, width - f3 / 2]; for example, width 200 with f3 8
        // keeps x between 4 and 196.
        if (f5 < f7) {
            f5 = f7;
        }
        if (f5 > f8) {
            f5 = f8;
        }
        if (f6 < f7) {
            f6 = f7;
        }
        if (!(f6 > f8)) {
            f8 = f6;
        }
        // When f equals f2 nothing is drawn, so an empty range leaves the track blank.
        if (Math.abs(f2 - f) > 0.0f) {
            DrawingScope.drawLineDefaults(drawScope, j, (long) Float.floatToRawIntBits(f5) << 32 | Float.floatToRawIntBits(f4) & 0xffffffffL,
                    (long) Float.floatToRawIntBits(f8) << 32 | Float.floatToRawIntBits(f4) & 0xffffffffL, f3, i, 480);
        }
    }
}
