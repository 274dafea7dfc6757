/*
 * Renders one of five fixed Spanish alert or label strings as a text element, chosen by the
 * variant passed to the constructor. One shared static instance exists per variant, and
 * ComposableLambdaCache wraps these instances with keys. invoke unpacks the composer and the
 * changed-flags integer from the generic two-argument call and hands them to renderAlertText. Each
 * branch either emits its string through Texts.text or, when the flags test and the composer's
 * skipping state allow, tells the composer to skip the rest of the group.
 */
package app.ui.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import material.Texts;
import runtime.UiComposer;
import runtime.UiComposerImpl;

// ── Text label strings ────────────────────────────────────────────────────────

public final class AlertTextContent extends Lambda implements Function2 {
    /**
     * Each shared instance differs only in variant, so one object per label serves every caller.
     */
    public static final AlertTextContent noInternetText = new AlertTextContent(0);
    public static final AlertTextContent vpnLockWarningText = new AlertTextContent(1);
    public static final AlertTextContent proxyTitleText = new AlertTextContent(2);
    public static final AlertTextContent searchLabelText = new AlertTextContent(3);

    /** "Aviso al llegar a (GB)" */
    public static final AlertTextContent dataLimitText = new AlertTextContent(4);
    /**
     * Selects the string: 0 to 3 match the instances above, and 4 or any other value falls to the
     * default branch and shows the data-limit label.
     */
    public final int variant;

    public AlertTextContent(int variant) {
        // Arity 2 matches Function2: a composer plus the changed flags.
        super(2);
        this.variant = variant;
    }

    public final void renderAlertText(UiComposer composer, int $changed) {
        switch (variant) {
            case 0:
                // Text is emitted unless $changed masked with 11 equals exactly 2 and the composer
                // reports it is skipping; for example, $changed 2 while skipping calls
                // skipRemaining, while $changed 3 (3 & 11 = 3) always emits.
                if (($changed & 11) != 2 || !((UiComposerImpl) composer).isSkipping()) {
                    Texts.text("Te quedarás sin internet",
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
            case 1:
                if (($changed & 11) != 2 || !((UiComposerImpl) composer).isSkipping()) {
                    // The only multi-paragraph message; the \n\n pair splits it into two
                    // paragraphs.
                    Texts.text(
                            "Tienes activado «Bloquear conexiones sin VPN» para OptiProxy. "
                                    + "Si desconectas, Android corta TODO internet del móvil hasta "
                                    + "que vuelvas a conectar.\n\n"
                                    + "Para usar tu conexión normal, desactiva ese bloqueo en "
                                    + "Ajustes → VPN → ⚙ de OptiProxy.",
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
            case 2:
                if (($changed & 11) != 2 || !((UiComposerImpl) composer).isSkipping()) {
                    Texts.text("Tu proxy",
                            null, 0L, 0L,
                            null,
                            null,
                            null, 0L,
                            null, null,
                            0L, 0, false, 0, 0,
                            null, null, composer, 6, 0,
                            131070);
                } else {
                    ((UiComposerImpl) composer).skipRemaining();
                }
                break;
            case 3:
                if (($changed & 11) != 2 || !((UiComposerImpl) composer).isSkipping()) {
                    Texts.text("Buscar",
                            null, 0L, 0L,
                            null,
                            null,
                            null, 0L,
                            null, null,
                            0L, 0, false, 0, 0,
                            null, null, composer, 6, 0,
                            131070);
                } else {
                    ((UiComposerImpl) composer).skipRemaining();
                }
                break;
            // Reached by variant 4 (dataLimitText) and by any variant without its own case.
            default:
                if (($changed & 11) != 2 || !((UiComposerImpl) composer).isSkipping()) {
                    Texts.text("Aviso al llegar a (GB)",
                            null, 0L, 0L,
                            null,
                            null,
                            null, 0L,
                            null, null,
                            0L, 0, false, 0, 0,
                            null, null, composer, 6, 0,
                            131070);
                } else {
                    ((UiComposerImpl) composer).skipRemaining();
                }
                break;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument must be a Number, and its int value becomes $changed; any other type
        // throws ClassCastException.
        this.renderAlertText((UiComposer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
