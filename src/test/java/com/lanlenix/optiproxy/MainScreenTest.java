/*
 * UI tests of the main screen, driven through Phone. They cover the initial disconnected status
 * and cards, the app picker's search filter and its two ways back, and a state change made from
 * MainActivity reaching the screen without any input. Two fake apps are installed before the
 * activity starts so the picker has entries to filter.
 */
package com.lanlenix.optiproxy;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.host.Phone;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private Phone phone;

    @Before
    public void open() {
        Phone.installApp("com.example.maps", "Mapas");
        Phone.installApp("com.example.bank", "Banco");
        phone = new Phone(MainActivity.class);
    }

    @Test
    public void showsStatusAndCards() {
        List<String> screen = phone.screen();
        assertTrue(screen.toString(), screen.containsAll(List.of("Tu proxy para todo el móvil", "Conectar",
                "Desconectado: el móvil sale por tu conexión normal.", "Proxy", "Datos gastados por el proxy",
                "Apps sin proxy", "Protección extra")));
        // Neither the DNS warning nor the lockdown line appears when neither condition has been
        // set up.
        assertFalse(screen.toString().contains("DNS privado"));
        assertFalse(screen.toString().contains("✓ Activada"));
    }

    @Test
    public void pickerFiltersAndBothBacksClose() {
        phone.tap("Elegir apps");
        phone.type("Buscar", "ma");
        assertTrue(phone.screen().contains("Mapas"));
        assertFalse(phone.screen().contains("Banco"));
        phone.tap("‹ Volver");
        assertTrue(phone.screen().contains("Protección extra"));
        phone.tap("Elegir apps");
        assertTrue(phone.screen().contains("Banco"));
        // System back closes the picker rather than the activity, which stays unfinished.
        phone.back();
        assertTrue(phone.screen().contains("Protección extra"));
        assertFalse(phone.activity.isFinishing());
    }

    @Test
    public void stateChangeRecomposesAtOnce() {
        ((MainActivity) phone.activity).setErrorMessage("Fallo de prueba");
        // Waits briefly so the recomposition triggered by setErrorMessage can reach the screen.
        phone.waitFor(100);
        assertTrue(phone.screen().contains("Fallo de prueba"));
    }
}
