/*
 * Replaces method_3228 of class_759 with an @Overwrite that positions and draws a held stack and,
 * for ordinary non-empty stacks, the arm holding it as well. It works out the hand, the arm side
 * and the player's use state, then chains method_22904, method_22905 and method_22907 calls on the
 * shared matrices before calling the shadowed methods that draw. Every call goes to the same
 * matrices, so transforms applied before one draw call carry into every later one. Each path that
 * passes the method_31550 check opens with method_22903 and closes with method_22909.
 */
package com.example.mixin;

import net.minecraft.class_1160;
import net.minecraft.class_1268;
import net.minecraft.class_1306;
import net.minecraft.class_1309;
import net.minecraft.class_1764;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_742;
import net.minecraft.class_759;
import net.minecraft.class_809;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(class_759.class)
public abstract class HoldItemsMixin {
    /**
     * Read only at the field_8204 branch, where the main-hand stack picks method_3231 only if this
     * stack is empty too.
     */
    @Shadow
    private class_1799 field_4048;
    /**
     * Draws the stack at both item branches; the mode and the leftHanded flag are both derived
     * from rightArm, so field_4322 always pairs with false and field_4321 with true.
     */
    @Shadow
    public abstract void method_3233(class_1309 entity, class_1799 stack, class_809.class_811 renderMode, boolean leftHanded, class_4587 matrices, class_4597 vertexConsumers, int light);

    @Shadow
    protected abstract void method_3224(class_4587 matrices, class_1306 arm, float equipProgress);

    @Shadow
    protected abstract void method_3217(class_4587 matrices, class_1306 arm, float swingProgress);

    @Shadow
    protected abstract void method_3219(class_4587 matrices, class_4597 vertexConsumers, int light, float equipProgress, float swingProgress, class_1306 arm);

    @Shadow
    protected abstract void method_3231(class_4587 matrices, class_4597 vertexConsumers, int light, float pitch, float equipProgress, float swingProgress);

    @Shadow
    protected abstract void method_3222(class_4587 matrices, class_4597 vertexConsumers, int light, float equipProgress, class_1306 arm, float swingProgress, class_1799 stack);

    @Shadow
    protected abstract void method_3216(class_4587 matrices, class_4597 vertexConsumers, int light, class_1306 arm);

    @Shadow
    protected abstract void method_3218(class_4587 matrices, float tickDelta, class_1306 arm, class_1799 stack);

    /**
     * Receives the same arguments the replaced method did and returns nothing, so all of its
     * effect comes through matrices and vertexConsumers.
     */
    @Overwrite
    private void method_3228(class_742 player, float tickDelta, float pitch, class_1268 hand, float swingProgress, class_1799 item, float equipProgress, class_4587 matrices, class_4597 vertexConsumers, int light) {
        // When method_31550 is true nothing runs at all, not even method_22903, which keeps the
        // open and close calls balanced.
        if (!player.method_31550()) {
            boolean mainHand = hand == class_1268.field_5808;
            // The main hand takes the player's method_6068 side and the other hand takes the
            // opposite of it, so the two hands always resolve to different arms.
            class_1306 arm = mainHand ? player.method_6068() : player.method_6068().method_5928();
            // Paired with the method_22909 call at the end; every branch between them falls
            // through to it, so an early return added inside would leave the pair unbalanced.
            matrices.method_22903();
            // For an empty stack only the main hand draws, and only when method_5767 is false; an
            // empty off hand draws nothing.
            if (item.method_7960()) {
                if (mainHand && !player.method_5767()) {
                    this.method_3219(matrices, vertexConsumers, light, equipProgress, swingProgress, arm);
                }
            } else if (item.method_31574(class_1802.field_8204)) {
                // The main-hand stack uses method_3231 only if field_4048 is also empty; otherwise
                // method_3222 draws it for the given arm.
                if (mainHand && this.field_4048.method_7960()) {
                    this.method_3231(matrices, vertexConsumers, light, pitch, equipProgress, swingProgress);
                } else {
                    this.method_3222(matrices, vertexConsumers, light, equipProgress, arm, swingProgress, item);
                }
            } else if (item.method_31574(class_1802.field_8399)) {
                // Read here and used only at the swingProgress check further down.
                boolean charged = class_1764.method_7781(item);
                boolean rightArm = arm == class_1306.field_6183;
                // side mirrors each x offset and each side-scaled angle, so the left arm gets the
                // negated values of the right arm.
                int side = rightArm ? 1 : -1;
                // Being charged
                if (player.method_6115() && player.method_6014() > 0 && player.method_6058() == hand) {
                    this.method_3224(matrices, arm, equipProgress);
                    matrices.method_22904(side * -0.4785682F, -0.094387F, 0.05731531F); matrices.method_22907(class_1160.field_20703.method_23214(-11.935F));
                    matrices.method_22907(class_1160.field_20705.method_23214(side * 65.3F)); matrices.method_22907(class_1160.field_20707.method_23214(side * -9.785F));
                    // With method_7935 at 100, method_6014 at 90 and tickDelta 0.5, useTicks is
                    // 100 - 90.5 = 9.5; divided by a method_7775 result of 19, that gives 0.5, and
                    // the value is capped at 1.
                    float useTicks = item.method_7935() - (player.method_6014() - tickDelta + 1.0F); float pullProgress = useTicks / class_1764.method_7775(item); if ( pullProgress > 1.0F) { pullProgress = 1.0F; }
                    // Below 0.1 there is no shake; above it, the x and z terms are multiplied by
                    // zero, so only y moves, by at most 0.9 * 0.004 = 0.0036 per unit of shake.
                    if (pullProgress > 0.1F) { float shake = class_3532.method_15374((useTicks - 0.1F) * 1.3F); float shakeScale = pullProgress - 0.1F; float shakeOffset = shake * shakeScale; matrices.method_22904(shakeOffset * 0.0F, shakeOffset * 0.004F, shakeOffset * 0.0F); }
                    matrices.method_22904(pullProgress * 0.0F, pullProgress * 0.0F, pullProgress * 0.04F); matrices.method_22905(1.0F, 1.0F, 1.0F + pullProgress * 0.2F);
                    matrices.method_22907(class_1160.field_20704.method_23214(side * 45.0F));
                }
                else {
                    // This swing trio is recomputed in the same form at four places in the method;
                    // editing one copy leaves the others unchanged.
                    float swingX = -0.4F * class_3532.method_15374(class_3532.method_15355(swingProgress) * 3.1415927F);
                    float swingY = 0.2F * class_3532.method_15374(class_3532.method_15355(swingProgress) * 6.2831855F);
                    float swingZ = -0.2F * class_3532.method_15374(swingProgress * 3.1415927F);
                    matrices.method_22904(side * swingX, swingY, swingZ); this.method_3224(matrices, arm, equipProgress); this.method_3217(matrices, arm, swingProgress);
                    // The extra offset applies only to a charged stack in the main hand and only
                    // while swingProgress is still under 0.001.
                    if (charged && swingProgress < 0.001F && mainHand) { matrices.method_22904(side * -0.641864F, 0.0D, 0.0D); matrices.method_22907(class_1160.field_20705.method_23214(side * 10.0F)); }
                }
                // Runs after either crossbow sub-branch, so the stack is drawn with whichever
                // transforms that sub-branch applied.
                this.method_3233(player, item, rightArm ? class_809.class_811.field_4322 : class_809.class_811.field_4321, !rightArm, matrices, vertexConsumers, light);
            } else {
                boolean rightArm = arm == class_1306.field_6183;
                // This first use block transforms matrices before the stack is drawn; the second
                // block further down repeats the test and transforms again before the arm is
                // drawn.
                if (player.method_6115() && player.method_6014() > 0 && player.method_6058() == hand) {
                    int side = rightArm ? 1 : -1;
                    // Cases not listed, and a non-using player, fall to the method_6123 check or
                    // to the swing offset below it.
                    switch(item.method_7976()) {
                        case field_8952:
                            this.method_3224(matrices, arm, equipProgress);
                            break;
                        case field_8950:
                        case field_8946:
                            this.method_3218(matrices, tickDelta, arm, item);
                            this.method_3224(matrices, arm, equipProgress);
                            break;
                        case field_8949:
                            // Applied before method_3224, so the equip offset is also scaled by
                            // 0.3.
                            matrices.method_22905(0.3F, 0.3F, 0.3F);
                            this.method_3224(matrices, arm, equipProgress);
                            break;
                        case field_8953: {
                            this.method_3224(matrices, arm, equipProgress);
                            matrices.method_22904(side * -0.2785682F, 0.18344387F, 0.15731531F); matrices.method_22907(class_1160.field_20703.method_23214(-13.935F));
                            matrices.method_22907(class_1160.field_20705.method_23214(side * 35.3F)); matrices.method_22907(class_1160.field_20707.method_23214(side * -9.785F));
                            // Here progress is eased as (p² + 2p) / 3: useTicks 10 gives p 0.5 and
                            // (0.25 + 1) / 3 ≈ 0.417; useTicks 30 gives (2.25 + 3) / 3 = 1.75,
                            // which is capped to 1.
                            float useTicks = item.method_7935() - (player.method_6014() - tickDelta + 1.0F); float pullProgress = useTicks / 20.0F; pullProgress = (pullProgress * pullProgress + pullProgress * 2.0F) / 3.0F; if (pullProgress > 1.0F) { pullProgress = 1.0F; }
                            if (pullProgress > 0.1F) { float shake = class_3532.method_15374((useTicks - 0.1F) * 1.3F); float shakeScale = pullProgress - 0.1F; float shakeOffset = shake * shakeScale; matrices.method_22904(shakeOffset * 0.0F, shakeOffset * 0.004F, shakeOffset * 0.0F); }
                            matrices.method_22904(pullProgress * 0.0F, pullProgress * 0.0F, pullProgress * 0.04F); matrices.method_22905(1.0F, 1.0F, 1.0F + pullProgress * 0.2F);
                            matrices.method_22907(class_1160.field_20704.method_23214(side * 45.0F));
                            break;
                        }
                        case field_8951: {
                            this.method_3224(matrices, arm, equipProgress);
                            matrices.method_22904(side * -0.5F, 0.7F, 0.1F); matrices.method_22907(class_1160.field_20703.method_23214(-55.0F));
                            matrices.method_22907(class_1160.field_20705.method_23214(side * 35.3F)); matrices.method_22907(class_1160.field_20707.method_23214(side * -9.785F));
                            // Progress is linear over 10 ticks, so useTicks 5 gives 0.5; the later
                            // z offset is pullProgress * 0.2, five times the 0.04 used in the
                            // other pull cases.
                            float useTicks = item.method_7935() - (player.method_6014() - tickDelta + 1.0F); float pullProgress = useTicks / 10.0F; if (pullProgress > 1.0F) { pullProgress = 1.0F; }
                            if (pullProgress > 0.1F) { float shake = class_3532.method_15374((useTicks - 0.1F) * 1.3F); float shakeScale = pullProgress - 0.1F; float shakeOffset = shake * shakeScale; matrices.method_22904(shakeOffset * 0.0F, shakeOffset * 0.004F, shakeOffset * 0.0F); }
                            matrices.method_22904(0.0D, 0.0D, pullProgress * 0.2F); matrices.method_22905(1.0F, 1.0F, 1.0F + pullProgress * 0.2F);
                            matrices.method_22907(class_1160.field_20704.method_23214(side * 45.0F));
                            break;
                        }
                        default:
                            break;
                    }
                } else if (player.method_6123()) {
                    this.method_3224(matrices, arm, equipProgress);
                    int side = rightArm ? 1 : -1;
                    matrices.method_22904( side * -0.4F, 0.8F, 0.3F ); matrices.method_22907( class_1160.field_20705.method_23214( side * 65.0F ) ); matrices.method_22907( class_1160.field_20707.method_23214( side * -85.0F ) );
                } else {
                    float swingX = -0.4F * class_3532.method_15374(class_3532.method_15355(swingProgress) * 3.1415927F);
                    float swingY = 0.2F * class_3532.method_15374(class_3532.method_15355(swingProgress) * 6.2831855F);
                    float swingZ = -0.2F * class_3532.method_15374(swingProgress * 3.1415927F);
                    // The x offset is +0.3 for the right arm and -0.3 for the left arm, added to
                    // the mirrored swing, with z pulled back by 0.5.
                    float direction = rightArm ? 1.0F : -1.0F; matrices.method_22904(rightArm ? direction * swingX + 0.3D : direction * swingX - 0.3D, swingY, swingZ - 0.5D);
                    this.method_3224(matrices, arm, equipProgress);
                    this.method_3217(matrices, arm, swingProgress);
                }

                // These three items get a further offset on top of the one from the branch above
                // and a uniform factor of 3 before drawing; the right and left x constants are
                // +0.2 and -0.3, which are not mirror images.
                if (item.method_31574(class_1802.field_8810) || item.method_31574(class_1802.field_22001) || item.method_31574(class_1802.field_8530)) { // Rendered larger
                    float swingX = -0.4F * class_3532.method_15374(class_3532.method_15355(swingProgress) * 3.1415927F);
                    float swingY = 0.2F * class_3532.method_15374(class_3532.method_15355(swingProgress) * 6.2831855F);
                    float swingZ = -0.2F * class_3532.method_15374(swingProgress * 3.1415927F);
                    float direction = rightArm ? 1.0F : -1.0F; matrices.method_22904(rightArm ? direction * swingX + 0.2D : direction * swingX - 0.3D, swingY - 0.2D, swingZ - 0.4D);
                    matrices.method_22905( 3.0F, 3.0F, 3.0F );
                }
                // Holds for any stack whose method_9503 result is not class_2246.field_10124; the
                // offset is applied on top of any earlier ones, including the three-item block.
                if ( class_2248.method_9503( item.method_7909() ) != class_2246.field_10124 ) {
                    float swingX = -0.4F * class_3532.method_15374(class_3532.method_15355(swingProgress) * 3.1415927F);
                    float swingY = 0.2F * class_3532.method_15374(class_3532.method_15355(swingProgress) * 6.2831855F);
                    float swingZ = -0.2F * class_3532.method_15374(swingProgress * 3.1415927F);
                    float direction = rightArm ? 1.0F : -1.0F; matrices.method_22904(rightArm ? direction * swingX + 0.3D : direction * swingX - 0.3D, swingY, swingZ - 0.4D);
                }
                // Everything applied so far is still on matrices when the stack is drawn, and it
                // remains there for the arm drawn at the end.
                this.method_3233(player, item, rightArm ? class_809.class_811.field_4322 : class_809.class_811.field_4321, !rightArm, matrices, vertexConsumers, light);

                // A factor of 1 in every axis leaves matrices as it was, so the factor of 3 from
                // before the draw still carries into the arm.
                if (item.method_31574(class_1802.field_8810) || item.method_31574(class_1802.field_22001) || item.method_31574(class_1802.field_8530)) {
                    matrices.method_22905( 1.0F, 1.0F, 1.0F );
                }
                // Applied after the stack is drawn, so it only enlarges the arm that follows for
                // these stacks.
                if ( class_2248.method_9503( item.method_7909() ) != class_2246.field_10124 ) {
                    matrices.method_22905( 1.7F, 1.7F, 1.7F );
                }

                // The second pass of the use test; its transforms stack on those from the first
                // pass, so the field_8953 block, which repeats the same steps, applies them twice.
                if (player.method_6115() && player.method_6014() > 0 && player.method_6058() == hand) {
                    int side = rightArm ? 1 : -1;
                    switch(item.method_7976()) {
                        case field_8952:
                            this.method_3224(matrices, arm, equipProgress);
                            break;
                        case field_8950:
                        case field_8946:
                            // This x offset follows mainHand rather than rightArm, so it is not
                            // mirrored when the main hand is on the left.
                            matrices.method_22904( mainHand ? 4.0F : -4.0F, -2.0D, 2.5D ); this.method_3218(matrices, tickDelta, arm, item);
                            this.method_3224(matrices, arm, equipProgress);
                            break;
                        case field_8949:
                            this.method_3224(matrices, arm, equipProgress);
                            break;
                        // Identical to the earlier field_8953 case; the offsets, angles and pull
                        // factor compound with those already applied.
                        case field_8953: {
                            this.method_3224(matrices, arm, equipProgress);
                            matrices.method_22904(side * -0.2785682F, 0.18344387F, 0.15731531F); matrices.method_22907(class_1160.field_20703.method_23214(-13.935F));
                            matrices.method_22907(class_1160.field_20705.method_23214(side * 35.3F)); matrices.method_22907(class_1160.field_20707.method_23214(side * -9.785F));
                            float useTicks = item.method_7935() - (player.method_6014() - tickDelta + 1.0F); float pullProgress = useTicks / 20.0F; pullProgress = (pullProgress * pullProgress + pullProgress * 2.0F) / 3.0F; if (pullProgress > 1.0F) { pullProgress = 1.0F; }
                            if (pullProgress > 0.1F) { float shake = class_3532.method_15374((useTicks - 0.1F) * 1.3F); float shakeScale = pullProgress - 0.1F; float shakeOffset = shake * shakeScale; matrices.method_22904(shakeOffset * 0.0F, shakeOffset * 0.004F, shakeOffset * 0.0F); }
                            matrices.method_22904(pullProgress * 0.0F, pullProgress * 0.0F, pullProgress * 0.04F); matrices.method_22905(1.0F, 1.0F, 1.0F + pullProgress * 0.2F);
                            matrices.method_22907(class_1160.field_20704.method_23214(side * 45.0F));
                            break;
                        }
                        case field_8951:
                            this.method_3224(matrices, arm, equipProgress);
                            break;
                        default:
                            break;
                    }
                } else if (player.method_6123()) {
                    this.method_3224(matrices, arm, equipProgress);
                    int side = rightArm ? 1 : -1;
                    matrices.method_22904( side * -0.4F, 0.8F, 0.3F ); matrices.method_22907( class_1160.field_20705.method_23214( side * 65.0F ) ); matrices.method_22907( class_1160.field_20707.method_23214( side * -85.0F ) );
                }

                // Position and draw the arm holding the item
                float direction = rightArm ? 1.0F : -1.0F;
                // The same expression as swingX with the sign flipped, so it is never negative
                // where swingX is never positive.
                float swingOffset = 0.4F * class_3532.method_15374(class_3532.method_15355(swingProgress) * 3.1415927F);
                // The signs are the reverse of the pre-draw offset: the right arm gets -0.3 and
                // the left arm +0.3, each added to the mirrored swing.
                matrices.method_22904(rightArm ? direction * swingOffset - 0.3D : direction * swingOffset + 0.3D, 0.1D, 0.5D);
                matrices.method_22905(1.1F, 1.0F, 1.0F);

                // Only this one item gets a second offset and narrows x from 1.1 to 0.88 overall.
                if (item.method_31574(class_1802.field_8547)) {
                    matrices.method_22904(rightArm ? direction * swingOffset + 0.4D : direction * swingOffset - 0.2D, 0.3D, 0.5D);
                    matrices.method_22905(0.8F, 1.0F, 1.0F);
                }

                // The factor of 2.7 multiplies onto every earlier factor still on matrices, such
                // as 1.7 for the stacks matched by the method_9503 check, giving about 4.59 for
                // the arm.
                matrices.method_22905(2.7F, 2.7F, 2.7F);
                this.method_3219(matrices, vertexConsumers, light, equipProgress, swingProgress, arm);

            }
            // Closes the method_22903 call made at the start, reached from every branch that
            // passed the method_31550 check.
            matrices.method_22909();
        }
    }
}
