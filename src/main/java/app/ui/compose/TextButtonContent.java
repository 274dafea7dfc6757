/*
 * Renders the label of a text button as one fixed Spanish string, chosen by the variant given to
 * the constructor. Twelve shared static instances cover variants 0 to 11, and
 * ComposableLambdaCache wraps them with keys. invoke takes the button scope, the composer and the
 * changed-flags integer from the generic three-argument call. renderTextButton then either emits
 * the string through Texts.text or skips the group when the flags and the composer allow. No
 * branch reads the scope argument.
 */
package app.ui.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import layout.ButtonScope;
import material.Texts;
import runtime.UiComposer;
import runtime.UiComposerImpl;

// ── Text-button label strings ─────────────────────────────────────────────────

public final class TextButtonContent extends Lambda implements Function3 {
    /**
     * Each instance holds only its variant, so one object per label is shared by every caller.
     */
    public static final TextButtonContent openSettingsButton = new TextButtonContent(0);
    public static final TextButtonContent disconnectAnywayButton = new TextButtonContent(1);
    public static final TextButtonContent testAndSaveButton = new TextButtonContent(2);
    public static final TextButtonContent cancelButton = new TextButtonContent(3);

    /** "‹ Volver" */
    public static final TextButtonContent backButton = new TextButtonContent(4);

    public static final TextButtonContent checkIpButton = new TextButtonContent(5);
    public static final TextButtonContent deleteButton = new TextButtonContent(6);

    /** "Guardar" */
    public static final TextButtonContent saveButton = new TextButtonContent(7);

    public static final TextButtonContent resetCounterButton = new TextButtonContent(8);
    public static final TextButtonContent chooseAppsButton = new TextButtonContent(9);

    /** "Abrir ajustes de VPN" */
    public static final TextButtonContent vpnSettingsButton = new TextButtonContent(10);

    /** "Abrir ajustes de VPN" */
    public static final TextButtonContent vpnSettingsAltButton = new TextButtonContent(11);
    /**
     * Variants 0 to 10 have their own cases; 11 and any other value fall to the default branch,
     * which shows the same VPN-settings text as 10.
     */
    public final int variant;

    public TextButtonContent(int variant) {
        // Arity 3 matches Function3: the button scope, the composer and the changed flags.
        super(3);
        this.variant = variant;
    }

    public final void renderTextButton(ButtonScope thisRef, UiComposer composer, int $changed) {
        switch (variant) {
            case 0:
                // The label is drawn unless $changed masked with 81 equals exactly 16 and the
                // composer is skipping; for example, $changed 16 while skipping calls
                // skipRemaining, while $changed 17 (17 & 81 = 17) draws again.
                if ((($changed & 81) != 16 || !((UiComposerImpl) composer).isSkipping())) {
                    Texts.text("Abrir ajustes",
                            null, 0L, 0L,
                            null,
                            null,
                            null, 0L,
                            null, null,
                            0L, 0, false, 0, 0, null,
                            null, composer, 6, 0, 131070);
                } else {
                    ((UiComposerImpl) composer).skipRemaining();
                }
                break;
            case 1:
                if ((($changed & 81) != 16 || !((UiComposerImpl) composer).isSkipping())) {
                    // One of the two labels drawn in AppColors.danger. Besides the color, its
                    // trailing int arguments differ from the plain labels: 390 and 131066 instead
                    // of 6 and 131070.
                    Texts.text("Desconectar igualmente",
                            null, AppColors.danger, 0L,
                            null,
                            null,
                            null, 0L,
                            null, null,
                            0L, 0, false, 0, 0, null,
                            null, composer, 390, 0, 131066);
                } else {
                    ((UiComposerImpl) composer).skipRemaining();
                }
                break;
            case 2:
                if ((($changed & 81) != 16 || !((UiComposerImpl) composer).isSkipping())) {
                    Texts.text("Probar y guardar",
                            null, 0L, 0L,
                            null,
                            null,
                            null, 0L, null,
                            null, 0L, 0,
                            false, 0, 0, null, null,
                            composer, 6, 0, 131070);
                } else {
                    ((UiComposerImpl) composer).skipRemaining();
                }
                break;
            case 3:
                if ((($changed & 81) != 16 || !((UiComposerImpl) composer).isSkipping())) {
                    Texts.text("Cancelar",
                            null, 0L, 0L,
                            null,
                            null,
                            null, 0L, null,
                            null, 0L, 0,
                            false, 0, 0, null, null,
                            composer, 6, 0, 131070);
                } else {
                    ((UiComposerImpl) composer).skipRemaining();
                }
                break;
            case 4:
                if ((($changed & 81) != 16 || !((UiComposerImpl) composer).isSkipping())) {
                    Texts.text("‹ Volver",
                            null, 0L, 0L,
                            null,
                            null,
                            null, 0L, null,
                            null, 0L, 0,
                            false, 0, 0, null, null,
                            composer, 6, 0, 131070);
                } else {
                    ((UiComposerImpl) composer).skipRemaining();
                }
                break;
            case 5:
                if ((($changed & 81) != 16 || !((UiComposerImpl) composer).isSkipping())) {
                    Texts.text("Comprobar IP",
                            null, 0L, 0L,
                            null,
                            null,
                            null, 0L, null,
                            null, 0L, 0,
                            false, 0, 0, null, null,
                            composer, 6, 0, 131070);
                } else {
                    ((UiComposerImpl) composer).skipRemaining();
                }
                break;
            case 6:
                if ((($changed & 81) != 16 || !((UiComposerImpl) composer).isSkipping())) {
                    // Uses the same danger color and argument values as variant 1.
                    Texts.text("Borrar",
                            null, AppColors.danger, 0L,
                            null,
                            null,
                            null, 0L, null,
                            null, 0L, 0,
                            false, 0, 0, null, null,
                            composer, 390, 0, 131066);
                } else {
                    ((UiComposerImpl) composer).skipRemaining();
                }
                break;
            case 7:
                if ((($changed & 81) != 16 || !((UiComposerImpl) composer).isSkipping())) {
                    // A plain save label, with the same argument values as every branch except 1
                    // and 6.
                    Texts.text("Guardar",
                            null, 0L, 0L,
                            null,
                            null,
                            null, 0L, null,
                            null, 0L, 0,
                            false, 0, 0, null, null,
                            composer, 6, 0, 131070);
                } else {
                    ((UiComposerImpl) composer).skipRemaining();
                }
                break;
            case 8:
                if ((($changed & 81) != 16 || !((UiComposerImpl) composer).isSkipping())) {
                    Texts.text("Poner el contador a cero",
                            null, 0L, 0L,
                            null,
                            null,
                            null, 0L, null,
                            null, 0L, 0,
                            false, 0, 0, null, null,
                            composer, 6, 0, 131070);
                } else {
                    ((UiComposerImpl) composer).skipRemaining();
                }
                break;
            case 9:
                if ((($changed & 81) != 16 || !((UiComposerImpl) composer).isSkipping())) {
                    Texts.text("Elegir apps",
                            null, 0L, 0L,
                            null,
                            null,
                            null, 0L, null,
                            null, 0L, 0,
                            false, 0, 0, null, null,
                            composer, 6, 0, 131070);
                } else {
                    ((UiComposerImpl) composer).skipRemaining();
                }
                break;
            case 10:
                if ((($changed & 81) != 16 || !((UiComposerImpl) composer).isSkipping())) {
                    // Variant 10 and the default branch render identical text, so
                    // vpnSettingsButton and vpnSettingsAltButton look the same.
                    Texts.text("Abrir ajustes de VPN",
                            null, 0L, 0L,
                            null,
                            null,
                            null, 0L, null,
                            null, 0L, 0,
                            false, 0, 0, null, null,
                            composer, 6, 0, 131070);
                } else {
                    ((UiComposerImpl) composer).skipRemaining();
                }
                break;
            // Reached by variant 11 and by any value outside 0 to 10.
            default:
                if ((($changed & 81) != 16 || !((UiComposerImpl) composer).isSkipping())) {
                    Texts.text("Abrir ajustes de VPN",
                            null, 0L, 0L,
                            null,
                            null,
                            null, 0L, null,
                            null, 0L, 0,
                            false, 0, 0, null, null,
                            composer, 6, 0, 131070);
                } else {
                    ((UiComposerImpl) composer).skipRemaining();
                }
                break;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The casts throw ClassCastException unless the arguments are a ButtonScope, a UiComposer
        // and a Number, in that order.
        this.renderTextButton((ButtonScope) obj, (UiComposer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }
}
