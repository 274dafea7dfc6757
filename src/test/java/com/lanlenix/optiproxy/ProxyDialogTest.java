package com.lanlenix.optiproxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import B.r0_2;
import app.proxy.ProxyInputParser;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProxyDialogTest {
    @Test
    public void unreadableTextIsRejectedAndBusyCleared() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        r0_2 busy = new r0_2(false);
        r0_2 input = new r0_2("esto no es un proxy");
        r0_2 error = new r0_2(null);
        boolean[] dismissed = {false};
        new ProxyInputParser(busy, input, error, activity, () -> {
            dismissed[0] = true;
            return Unit.INSTANCE;
        }).invoke();
        assertEquals("No reconozco ese proxy. Ejemplo: servidor:puerto:usuario:contraseña", error.getValue());
        assertEquals(false, busy.getValue());
        assertFalse(dismissed[0]);
    }
}
