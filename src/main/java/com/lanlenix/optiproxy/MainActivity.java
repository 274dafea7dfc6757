/*
 * Builds and drives the proxy app's single screen with Compose: a connect button, a status line,
 * warnings and settings cards, a full-screen picker for apps that bypass the proxy, and a dialog
 * for entering a proxy. The screen reads the activity's observable fields (error message, refresh
 * counter, three visibility flags) together with static state published by ProxyVpnService (state,
 * usage, lastError). It also reads settings through the store, which onCreate creates before it
 * sets the content. connect and disconnect persist the "wanted" flag with commit() and then start
 * or stop the service.
 */
package com.lanlenix.optiproxy;

import B.A0_2;
import B.N0_2;
import B.j0_2;
import B.l1_2;
import B.m_2;
import B.o0_2;
import B.r0_2;
import B.s_2;
import B.v0_2;

import N.o_2;

import T.B_2;

import app.ui.compose.AppColors;
import app.ui.compose.AppLabelOrder;
import app.ui.compose.AppPickerList;
import app.ui.compose.AppPickerRestart;
import app.ui.compose.AppRow;
import app.ui.compose.CancelButton;
import app.ui.compose.ComposableLambdaCache;
import app.ui.compose.ConnectButtonAction;
import app.ui.compose.MainActivityActions;
import app.ui.compose.MainActivityContent;
import app.ui.compose.MainActivityStartup;
import app.ui.compose.PermissionResult;
import app.ui.compose.PickerBack;
import app.ui.compose.PrivateDnsCard;
import app.ui.compose.ProxyCard;
import app.ui.compose.ProxyDialogText;
import app.ui.compose.ProxyScreenBody;
import app.ui.compose.ProxyScreenContent;
import app.ui.compose.ProxyStatusCard;
import app.ui.compose.SaveLimitOrDismiss;
import app.ui.compose.SectionOrDialogRestart;
import app.ui.compose.TextChange;
import app.ui.compose.VpnConsentResult;

import app.proxy2.DataUsage;
import app.proxy2.ProxyConfig;
import app.proxy2.ProxySettings;
import app.proxy2.ProxyState;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;

import b.r_2;

import b1.i_2;

import com.lanlenix.optispace.net.ProxyVpnService;

import app.layout.H_2;
import app.util.Checks;

import e.h_2;

import f.a;
import f.b_2;

import f0.g_2;
import f0.j_2;

import g0.q0_2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import n.H0_2;
import n.M0_2;
import n.O0_2;

import org.json.JSONObject;

import q.f_2;
import q.k_2;

import r.G_2;

import r1.y_2;

import v.C0_2;

import z.I_2;
import z.X_2;
import z.e0_2;

/**
 * Shared UI state lives in the observable fields below. Composables in this class and the callback
 * objects built with `this` read and write them, so changing a field redraws whatever reads it.
 */
public final class MainActivity extends r_2 {
    public static final int STABLE;
    /**
     * Assigned only in onCreate. Every reader here checks it for null and throws an
     * uninitialized-property exception, so no composable or action may run before onCreate has set
     * it.
     */
    public ProxySettings store;
    /**
     * Created in the constructor from a VpnConsentResult holding this activity and a b_2 contract,
     * so it exists before onCreate runs.
     */
    public final h_2 vpnPermissionLauncher;
    public final h_2 requestLauncher;
    /**
     * Null means no extra warning line under the status text. connect() sets it back to null.
     */
    public final r0_2 errorMessage;
    /**
     * Starts at 0. MainScreen reads it on every pass so that a change forces a redraw. It also
     * keys the config reload and, divided by 5, the private DNS lookup.
     */
    public final o0_2 count;
    /**
     * showSheet, showBanner and showAppPicker all start false. showAppPicker replaces the whole
     * screen with the picker. showBanner opens the proxy dialog. showSheet opens the second
     * dialog.
     */
    public final r0_2 showSheet;
    public final r0_2 showBanner;
    public final r0_2 showAppPicker;

    static {
        STABLE = 0;
    }

    /**
     * Both launchers are created as the object is constructed, each pairing a callback object with
     * a contract object, rather than later in onCreate.
     */
    public MainActivity() {
        b_2 permissionContract = new b_2();
        vpnPermissionLauncher = g(new VpnConsentResult(this), permissionContract);
        a activityContract = new a();
        requestLauncher = g(new PermissionResult(9), activityContract);
        l1_2 policy = l1_2.a;
        errorMessage = I_2.F(null, policy);
        count = I_2.E(0);
        Boolean no = Boolean.FALSE;
        showSheet = I_2.F(no, policy);
        showBanner = I_2.F(no, policy);
        showAppPicker = I_2.F(no, policy);
    }

    /**
     * Draws one of two layouts. When showAppPicker is set it draws only the picker. Otherwise it
     * draws the main column followed by the optional dialogs. Each branch registers its own
     * restart action (MainActivityContent variant 0 or 1), so the screen is redrawn the same way
     * it was last drawn.
     */
    public static final void MainScreen(MainActivity activity, m_2 composerParam, int changed) {
        s_2 composer = (s_2) composerParam;
        composer.V(1495964394);
        // Read so that the screen recomposes whenever the counter changes.
        activity.count.g();
        composer.U(-108031133);
        // The picker's back action is MainActivityActions variant 6; the main layout below is
        // skipped entirely in this case.
        if ((Boolean) activity.showAppPicker.getValue()) {
            activity.appPicker(new MainActivityActions(activity, 6), composer, 64);
            composer.t(false);
            A0_2 scope = composer.v();
            if (scope != null) {
                scope.d = new MainActivityContent(activity, changed, 0);
            }
        } else {
            composer.t(false);
            int tick = activity.count.g();
            boolean editing = (Boolean) activity.showBanner.getValue();
            composer.U(-108028716);
            // The config is reloaded from the store when the counter or the dialog flag changes.
            // For example, closing the dialog turns showBanner from true to false, so the saved
            // proxy is read again without waiting for a counter tick.
            boolean keysChanged = composer.e(tick) | composer.h(editing);
            Object cachedConfig = composer.K();
            e0_2 empty = B.l_2.h;
            // When neither key has changed and the slot already holds a value, the earlier config
            // is reused without touching the store.
            if (keysChanged || cachedConfig == empty) {
                ProxySettings settings = activity.store;
                if (settings == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("store");
                    throw null;
                }
                cachedConfig = settings.loadConfig();
                composer.g0(cachedConfig);
            }
            // May be null when nothing is saved; the status text and ProxyCard both receive it and
            // the label branch below falls back for null.
            ProxyConfig proxyConfig = (ProxyConfig) cachedConfig;
            composer.t(false);
            ProxyState state = ProxyVpnService.state;
            boolean connected;
            // Only ProxyState.ON counts as connected; ERROR and every other state draw the
            // disconnected look.
            if (state == ProxyState.ON) {
                connected = true;
            } else {
                connected = false;
            }
            DataUsage usage = ProxyVpnService.usage;
            // A failure recorded after the current start means the proxy does not answer.
            boolean failing;
            // Worked example: connect() sets startedAt to now, say 1000, and failedAt to 0, so 0 >
            // 1000 is false. A failure recorded at 1500 gives 1500 > 1000 and the warning appears.
            // A failure left over from an earlier session is never newer than the fresh start
            // time.
            if (connected && usage.failedAt > usage.startedAt) {
                failing = true;
            } else {
                failing = false;
            }
            FillElement fillMax = androidx.compose.foundation.layout.b_2.b;
            composer.U(-1464256199);
            Object[] inputs = new Object[0];
            K.q_2 saver;
            switch (O0_2.i.a) {
                case 11:
                    saver = O0_2.j;
                    break;
                case 13:
                    saver = G_2.A;
                    break;
                default:
                    saver = C0_2.g;
                    break;
            }
            composer.U(-699453458);
            boolean initialChanged = composer.e(0);
            Object cachedFactory = composer.K();
            // The scroll-state factory is keyed on the constant 0, so it is built once and then
            // reused.
            if (initialChanged || cachedFactory == empty) {
                cachedFactory = new H0_2(0);
                composer.g0(cachedFactory);
            }
            Function0 scrollFactory = (Function0) cachedFactory;
            composer.t(false);
            O0_2 scrollState = (O0_2) i_2.r0(inputs, saver, scrollFactory, composer, 4);
            composer.t(false);
            o_2 scrollModifier = I_2.u(fillMax, new M0_2(scrollState, null, false, true));
            // The same 16 is used as the column's inner padding and for the spacer height under
            // the subtitle and above the cards.
            float padding = 16;
            o_2 columnModifier = androidx.compose.foundation.layout.a.i(scrollModifier, padding);
            composer.U(-483455358);
            H_2 columnPolicy = q.o_2.a(composer);
            composer.U(-1323940314);
            int columnHash = composer.P;
            v0_2 columnLocals = composer.p();
            j_2.e.getClass();
            f0.h_2 nodeFactory = f0.i_2.b;
            J.c_2 columnContent = androidx.compose.ui.layout.a.h(columnModifier);
            // The column, the centring box and the round button each go through the same sequence:
            // check the composer's applier, create a node on first insertion or reuse it
            // otherwise, then apply the measure policy, the locals and the hash.
            if (!(composer.a instanceof B.d_2)) {
                I_2.A();
                throw null;
            }
            composer.X();
            if (composer.O) {
                composer.o(nodeFactory);
            } else {
                composer.j0();
            }
            g_2 setMeasurePolicy = f0.i_2.e;
            I_2.N(composer, columnPolicy, setMeasurePolicy);
            g_2 setLocals = f0.i_2.d;
            I_2.N(composer, columnLocals, setLocals);
            g_2 setHash = f0.i_2.f;
            // The hash is written only when a node is being inserted or when the stored value
            // differs from the current one, which avoids rewriting it on every pass.
            if (composer.O || !Intrinsics.areEqual(composer.K(), columnHash)) {
                B.n_2.l(columnHash, composer, columnHash, setHash);
            }
            B.n_2.m(0, columnContent, new N0_2(composer), composer, 2058660585);
            long titleSize = b1.h_2.d0(26);
            r0.l_2 bold = r0.l_2.m;
            long titleColor = T.q_2.c;
            z.A0_2.b("OptiProxy", null, titleColor, titleSize, null, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 200070, 0, 131026);
            z.A0_2.b("Tu proxy para todo el m\u00f3vil", null, AppColors.muted, b1.h_2.d0(14), null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, composer, 3462, 0, 131058);
            androidx.compose.foundation.layout.a.b(androidx.compose.foundation.layout.b_2.b(padding), composer);
            FillElement fillWidth = androidx.compose.foundation.layout.b_2.a_2;
            // A full-width box with centred content, so the round button sits in the middle of the
            // screen.
            N.g_2 center = N.a.i;
            composer.U(733328855);
            H_2 boxPolicy = k_2.b(center, false, composer);
            composer.U(-1323940314);
            int boxHash = composer.P;
            v0_2 boxLocals = composer.p();
            J.c_2 boxContent = androidx.compose.ui.layout.a.h(fillWidth);
            if (!(composer.a instanceof B.d_2)) {
                I_2.A();
                throw null;
            }
            composer.X();
            if (composer.O) {
                composer.o(nodeFactory);
            } else {
                composer.j0();
            }
            I_2.N(composer, boxPolicy, setMeasurePolicy);
            I_2.N(composer, boxLocals, setLocals);
            if (composer.O || !Intrinsics.areEqual(composer.K(), boxHash)) {
                B.n_2.l(boxHash, composer, boxHash, setHash);
            }
            B.n_2.m(0, boxContent, new N0_2(composer), composer, 2058660585);
            // Round connect button; its colour shows the connection state.
            o_2 buttonModifier = androidx.compose.foundation.a.f(androidx.compose.foundation.a.b(androidx.compose.ui.draw.a.b(androidx.compose.foundation.layout.b_2.e(150),
                    u.f_2.a), connected ? failing ? AppColors.warning : AppColors.accent : androidx.compose.ui.graphics.a.b(4280561986L), B_2.a_2),
                    new ConnectButtonAction(2, state, activity, connected));
            composer.U(733328855);
            H_2 buttonPolicy = k_2.b(center, false, composer);
            composer.U(-1323940314);
            int buttonHash = composer.P;
            v0_2 buttonLocals = composer.p();
            J.c_2 buttonContent = androidx.compose.ui.layout.a.h(buttonModifier);
            if (!(composer.a instanceof B.d_2)) {
                I_2.A();
                throw null;
            }
            composer.X();
            if (composer.O) {
                composer.o(nodeFactory);
            } else {
                composer.j0();
            }
            I_2.N(composer, buttonPolicy, setMeasurePolicy);
            I_2.N(composer, buttonLocals, setLocals);
            if (composer.O || !Intrinsics.areEqual(composer.K(), buttonHash)) {
                B.n_2.l(buttonHash, composer, buttonHash, setHash);
            }
            B.n_2.m(0, buttonContent, new N0_2(composer), composer, 2058660585);
            String buttonText = connected ? "Conectado" : "Conectar";
            long buttonTextSize = b1.h_2.d0(20);
            // Text colour follows the fill: onAccent on the accent or warning fill, the title
            // colour on the disconnected fill.
            z.A0_2.b(buttonText, null, connected ? AppColors.onAccent : titleColor, buttonTextSize, null, bold, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026);
            composer.t(false);
            composer.t(true);
            composer.t(false);
            composer.t(false);
            composer.t(false);
            composer.t(true);
            composer.t(false);
            composer.t(false);
            androidx.compose.foundation.layout.a.b(androidx.compose.foundation.layout.b_2.b(10), composer);
            ProxySettings savedSettings = activity.store;
            if (savedSettings == null) {
                Intrinsics.throwUninitializedPropertyAccessException("store");
                throw null;
            }
            // The "check" preference holds a JSON object written elsewhere. A missing key gives
            // null. A string that fails to parse is caught as a Result failure and also becomes
            // null, so a bad value leads to the plainer "Conectado por" text instead of a crash.
            String check = savedSettings.prefs.getString("check", null);
            JSONObject checkResult;
            if (check != null) {
                Object parsed;
                try {
                    parsed = new JSONObject(check);
                } catch (Throwable e) {
                    parsed = ResultKt.createFailure(e);
                }
                checkResult = (JSONObject) (parsed instanceof Result.Failure ? null : parsed);
            } else {
                checkResult = null;
            }
            ProxyState error = ProxyState.ERROR;
            String status;
            // The cases are checked in priority order: failing, then a verified check result, then
            // plain connected, then ERROR, then disconnected. A failing proxy therefore hides even
            // a good check result.
            if (failing) {
                status = "\u26a0 Tu proxy no responde: las apps est\u00e1n sin internet (no salen con tu IP real).";
            } else if (connected && checkResult != null && !checkResult.optBoolean("unverified")) {
                String ip = checkResult.optString("ip");
                String country = checkResult.optString("country");
                status = "Saliendo por " + ip + " \u00b7 " + (StringsKt.isBlank(country) ? checkResult.optString("cc") : country);
            } else if (connected) {
                String label;
                // The fallback is used when there is no saved config or when its label() returns
                // null.
                if (proxyConfig == null || (label = proxyConfig.label()) == null) {
                    label = "tu proxy";
                }
                status = "Conectado por ".concat(label);
            } else if (state == error) {
                // Shows the service's last error text, with a generic message if none was
                // recorded.
                status = ProxyVpnService.lastError;
                if (status == null) {
                    status = "Algo fall\u00f3.";
                }
            } else {
                status = "Desconectado: el m\u00f3vil sale por tu conexi\u00f3n normal.";
            }
            // Error colour when failing or in the ERROR state; in every other case the text is
            // muted.
            long statusColor = !failing && state != error ? AppColors.muted : AppColors.error;
            FillElement textWidth = androidx.compose.foundation.layout.b_2.a_2;
            x0.i_2 centered = new x0.i_2(3);
            z.A0_2.b(status, textWidth, statusColor, 0L, null, null, null, 0L, null, centered, 0L, 0, false, 0, 0, null,
                    null, composer, 48, 0, 130552);
            composer.U(434179936);
            // The disconnect hint appears only while connected, matching the click behaviour of
            // the round button.
            if (connected) {
                z.A0_2.b("Toca para desconectar", textWidth, AppColors.muted, b1.h_2.d0(12), null, null, null, 0L, null,
                        new x0.i_2(3), 0L, 0, false, 0, 0, null, null, composer, 3510, 0, 130544);
            }
            composer.t(false);
            String errorText = (String) activity.errorMessage.getValue();
            composer.U(434186246);
            // Adds a spacer and a warning-coloured line only when an error message is set.
            if (errorText != null) {
                androidx.compose.foundation.layout.a.b(androidx.compose.foundation.layout.b_2.b(8), composer);
                z.A0_2.b(errorText, null, AppColors.warning, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 384, 0, 131066);
            }
            composer.t(false);
            // The private DNS lookup is redone only when count / 5 changes.
            int dnsKey = activity.count.g() / 5;
            composer.U(434188914);
            boolean dnsKeyChanged = composer.e(dnsKey);
            Object cachedDns = composer.K();
            if (dnsKeyChanged || cachedDns == empty) {
                Object dnsResult;
                try {
                    // Walks every network and returns the first non-VPN one that reports a private
                    // DNS server name. Any exception is caught as a Result failure, including one
                    // from a null service, and then reads as "no private DNS".
                    ConnectivityManager connectivityManager = activity.getSystemService(ConnectivityManager.class);
                    Network[] allNetworks = connectivityManager.getAllNetworks();
                    Intrinsics.checkNotNullExpressionValue(allNetworks, "getAllNetworks(...)");
                    String found = null;
                    for (Network network : allNetworks) {
                        NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);
                        String serverName;
                        // Transport 4 is the VPN transport; only the underlying networks count.
                        if (networkCapabilities == null) {
                            serverName = null;
                        } else if (!networkCapabilities.hasTransport(4)) {
                            LinkProperties linkProperties = connectivityManager.getLinkProperties(network);
                            if (linkProperties != null) {
                                serverName = linkProperties.getPrivateDnsServerName();
                            } else {
                                serverName = null;
                            }
                        } else {
                            serverName = null;
                        }
                        // The first non-null name found wins and the loop stops there, so networks
                        // later in the array are not checked.
                        if (serverName != null) {
                            found = serverName;
                            break;
                        }
                    }
                    dnsResult = found;
                } catch (Throwable e) {
                    dnsResult = ResultKt.createFailure(e);
                }
                cachedDns = (String) (!(dnsResult instanceof Result.Failure) ? dnsResult : null);
                composer.g0(cachedDns);
            }
            String privateDns = (String) cachedDns;
            composer.t(false);
            composer.U(434191260);
            // The warning card is added only when some underlying network has a private DNS server
            // name; PrivateDnsCard receives that name.
            if (privateDns != null) {
                androidx.compose.foundation.layout.a.b(androidx.compose.foundation.layout.b_2.b(12), composer);
                activity.section("\u26a0 Cambia el \u00abDNS privado\u00bb",
                        I_2.t(composer, 1309210528, new PrivateDnsCard(privateDns, 4, activity)), composer, 566);
            }
            composer.t(false);
            androidx.compose.foundation.layout.a.b(androidx.compose.foundation.layout.b_2.b(padding), composer);
            // The remaining cards are always drawn in this order. ProxyCard gets the config, the
            // parsed check result and the connected flag; the other three use ProxyStatusCard
            // variants 0, 1 and 2.
            activity.section("Proxy", I_2.t(composer, -1949093170, new ProxyCard(proxyConfig, checkResult, connected, activity)),
                    composer, 566);
            activity.section("Datos gastados por el proxy",
                    I_2.t(composer, -1254200955, new ProxyStatusCard(activity, 0)), composer, 566);
            activity.section("Apps sin proxy", I_2.t(composer, 1592759494, new ProxyStatusCard(activity, 1)), composer,
                    566);
            activity.section("Protecci\u00f3n extra", I_2.t(composer, 144752647, new ProxyStatusCard(activity, 2)),
                    composer, 566);
            androidx.compose.foundation.layout.a.b(androidx.compose.foundation.layout.b_2.b(8), composer);
            // Small muted footer with credit and licence text.
            z.A0_2.b("Marta Lune \u00b7 Demo Studio \u00b7 v1.0.2\nT\u00fanel: hev-socks5-tunnel (licencia MIT).", null,
                    AppColors.muted, b1.h_2.d0(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 3456, 0, 131058);
            composer.t(false);
            composer.t(true);
            composer.t(false);
            composer.t(false);
            composer.U(-107800129);
            // Draws the proxy dialog on top of the main column. Its dismiss action is
            // MainActivityActions variant 0, and the config passed is the one loaded above.
            if ((Boolean) activity.showBanner.getValue()) {
                activity.proxyDialog(proxyConfig, new MainActivityActions(activity, 0), composer, 512);
            }
            composer.t(false);
            // The second dialog is drawn only while showSheet is true. MainActivityActions variant
            // 7 handles its dismissal, and the two ProxyScreenContent variants fill its slots.
            if ((Boolean) activity.showSheet.getValue()) {
                z.n_2.a(new MainActivityActions(activity, 7), I_2.t(composer, 1251322933, new ProxyScreenContent(activity, 0)),
                        null, I_2.t(composer, 1722679283, new ProxyScreenContent(activity, 1)), null, ComposableLambdaCache.noInternetEntry,
                        ComposableLambdaCache.vpnLockWarningEntry, null, 0L, 0L, 0L, 0L, 0.0F, null, composer, 1772592, 0, 16276);
            }
            A0_2 scope = composer.v();
            if (scope != null) {
                scope.d = new MainActivityContent(activity, changed, 1);
            }
        }
    }

    /**
     * Full-screen list of launchable apps with a search field. Ticking an app exempts it from the
     * proxy. The app list, the excluded-apps state and the query state are each created only when
     * their slot is empty, so later passes reuse them without querying the package manager again.
     */
    public final void appPicker(Function0 onBack, m_2 composerParam, int changed) {
        s_2 composer = (s_2) composerParam;
        composer.V(1198294243);
        composer.U(498885782);
        Object cachedApps = composer.K();
        e0_2 empty = B.l_2.h;
        if (cachedApps == empty) {
            PackageManager packageManager = getPackageManager();
            // Only apps with a launcher activity are listed, so packages without one never appear.
            Intent intent = new Intent("android.intent.action.MAIN").addCategory("android.intent.category.LAUNCHER");
            Intrinsics.checkNotNullExpressionValue(intent, "addCategory(...)");
            List<ResolveInfo> launchable = packageManager.queryIntentActivities(intent, 0);
            Intrinsics.checkNotNullExpressionValue(launchable, "queryIntentActivities(...)");
            ArrayList<ApplicationInfo> infos = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(launchable, 10));
            for (ResolveInfo info : launchable) {
                // Each launcher entry is reduced to its application info; one app can appear
                // several times here until the duplicates are removed below.
                infos.add(info.activityInfo.applicationInfo);
            }
            // Leave this app out of the list.
            ArrayList<ApplicationInfo> others = new ArrayList<>();
            for (ApplicationInfo info : infos) {
                if (!Intrinsics.areEqual(info.packageName, getPackageName())) {
                    others.add(info);
                }
            }
            // One entry per package, even with several launcher activities.
            HashSet<String> seen = new HashSet<>();
            ArrayList<ApplicationInfo> distinct = new ArrayList<>();
            for (ApplicationInfo info : others) {
                if (seen.add(info.packageName)) {
                    distinct.add(info);
                }
            }
            // Each row keeps the package name as its identity and the label shown to the user.
            ArrayList<AppRow> rows = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(distinct, 10));
            for (ApplicationInfo info : distinct) {
                String packageName = info.packageName;
                Intrinsics.checkNotNullExpressionValue(packageName, "packageName");
                String label = packageManager.getApplicationLabel(info).toString();
                rows.add(new AppRow(packageName, label));
            }
            // Sorted with the AppLabelOrder comparator and cached.
            cachedApps = CollectionsKt.sortedWith(rows, new AppLabelOrder(2));
            composer.g0(cachedApps);
        }
        List apps = (List) cachedApps;
        composer.t(false);
        composer.U(498901472);
        Object cachedExcluded = composer.K();
        l1_2 policy = l1_2.a;
        // Filled once from the store's excluded apps and then held in state; AppPickerList
        // receives this state.
        if (cachedExcluded == empty) {
            ProxySettings settings = store;
            if (settings == null) {
                Intrinsics.throwUninitializedPropertyAccessException("store");
                throw null;
            }
            cachedExcluded = I_2.F(settings.getExcludedApps(), policy);
            composer.g0(cachedExcluded);
        }
        j0_2 excluded = (j0_2) cachedExcluded;
        composer.t(false);
        composer.U(498903412);
        Object cachedQuery = composer.K();
        // The search text starts empty, so the first pass shows every app.
        if (cachedQuery == empty) {
            cachedQuery = I_2.F("", policy);
            composer.g0(cachedQuery);
        }
        j0_2 query = (j0_2) cachedQuery;
        composer.t(false);
        composer.U(498905887);
        int backBits = changed & 0xe;
        // Worked example on the onBack bits (changed & 0xe): 0 gives 6 > 4, so the composer is
        // asked whether onBack changed. 4 is treated as changed without asking. 2 and 6 give 4 and
        // 0 and count as unchanged. Only a changed onBack rebuilds PickerBack.
        boolean backChanged = (backBits ^ 6) > 4 && composer.g(onBack) || (changed & 6) == 4;
        Object cachedBack = composer.K();
        if (backChanged || cachedBack == empty) {
            cachedBack = new PickerBack(onBack, 4);
            composer.g0(cachedBack);
        }
        Function0 backAction = (Function0) cachedBack;
        composer.t(false);
        // The system back gesture runs the cached PickerBack built from onBack, so it leaves the
        // picker just like the on-screen button.
        app.lambda.BackHandling.backHandler(false, backAction, composer, 0, 1);
        N.l_2 rowModifier = N.l_2.b;
        o_2 columnModifier = androidx.compose.foundation.layout.a.i(androidx.compose.foundation.layout.b_2.b, 16);
        composer.U(-483455358);
        H_2 columnPolicy = q.o_2.a(composer);
        composer.U(-1323940314);
        int columnHash = composer.P;
        v0_2 columnLocals = composer.p();
        j_2.e.getClass();
        f0.h_2 nodeFactory = f0.i_2.b;
        J.c_2 columnContent = androidx.compose.ui.layout.a.h(columnModifier);
        boolean validApplier = composer.a instanceof B.d_2;
        if (!validApplier) {
            I_2.A();
            throw null;
        }
        composer.X();
        if (composer.O) {
            composer.o(nodeFactory);
        } else {
            composer.j0();
        }
        g_2 setMeasurePolicy = f0.i_2.e;
        I_2.N(composer, columnPolicy, setMeasurePolicy);
        g_2 setLocals = f0.i_2.d;
        I_2.N(composer, columnLocals, setLocals);
        g_2 setHash = f0.i_2.f;
        if (composer.O || !Intrinsics.areEqual(composer.K(), columnHash)) {
            B.n_2.l(columnHash, composer, columnHash, setHash);
        }
        B.n_2.m(0, columnContent, new N0_2(composer), composer, 2058660585);
        N.f_2 verticalCenter = N.a.k;
        composer.U(693286680);
        H_2 rowPolicy = q.H_2.a(f_2.a, verticalCenter, composer);
        composer.U(-1323940314);
        int rowHash = composer.P;
        v0_2 rowLocals = composer.p();
        J.c_2 rowContent = androidx.compose.ui.layout.a.h(rowModifier);
        if (!validApplier) {
            I_2.A();
            throw null;
        }
        composer.X();
        if (composer.O) {
            composer.o(nodeFactory);
        } else {
            composer.j0();
        }
        I_2.N(composer, rowPolicy, setMeasurePolicy);
        I_2.N(composer, rowLocals, setLocals);
        if (composer.O || !Intrinsics.areEqual(composer.K(), rowHash)) {
            B.n_2.l(rowHash, composer, rowHash, setHash);
        }
        B.n_2.m(0, rowContent, new N0_2(composer), composer, 2058660585);
        // The header's back button calls onBack directly, with the caller's bits for it passed
        // through.
        y_2.j(onBack, null, false, null, null, null, null, null, null, ComposableLambdaCache.backEntry, composer,
                backBits | 0x30000000, 510);
        long titleSize = b1.h_2.d0(20);
        r0.l_2 bold = r0.l_2.m;
        z.A0_2.b("Apps sin proxy", null, T.q_2.c, titleSize, null, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, composer, 200070, 0, 131026);
        composer.t(false);
        composer.t(true);
        composer.t(false);
        composer.t(false);
        z.A0_2.b("Las marcadas salen con tu conexi\u00f3n normal. Se aplica al instante si est\u00e1s conectado.", null,
                AppColors.muted, b1.h_2.d0(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 3462, 0, 131058);
        String queryText = (String) query.getValue();
        FillElement fillWidth = androidx.compose.foundation.layout.b_2.a_2;
        composer.U(1509583582);
        Object cachedOnQuery = composer.K();
        if (cachedOnQuery == empty) {
            // Built once, because query is itself cached, so the same TextChange keeps writing to
            // the same state.
            cachedOnQuery = new TextChange(query, 2);
            composer.g0(cachedOnQuery);
        }
        Function1 onQueryChange = (Function1) cachedOnQuery;
        composer.t(false);
        X_2.a(queryText, onQueryChange, fillWidth, false, false, null, ComposableLambdaCache.searchEntry, null, null, null, null,
                null, null, false, null, null, null, true, 0, 0, null, null, null, composer, 1573296, 12582912, 0,
                8257464);
        // With weight 1.0 the check passes and coerceAtMost returns 1.0 unchanged, so the list
        // fills the height left under the header and search field.
        if (!(1.0F > 0.0)) {
            String message = "invalid weight 1.0; must be greater than zero".toString();
            throw new IllegalArgumentException(message);
        }
        float weight = RangesKt.coerceAtMost(1.0F, Float.MAX_VALUE);
        // AppPickerList receives the apps, the query and the excluded state, so filtering and
        // ticking work on the states created above.
        y_2.f(new LayoutWeightElement(weight, true), null, null, false, null, null, null, false,
                new AppPickerList(apps, query, this, excluded, 3), composer, 0, 254);
        composer.t(false);
        composer.t(true);
        composer.t(false);
        composer.t(false);
        A0_2 scope = composer.v();
        if (scope != null) {
            // Restart action variant 7 redraws the picker with the same onBack and the same change
            // bits.
            scope.d = new AppPickerRestart(changed, 7, this, onBack);
        }
    }

    /**
     * A titled card holding caller-supplied content. The dirty bits mark the title in 0xe (4
     * changed, 2 unchanged) and the content in 0x70 (32 changed, 16 unchanged). For example, both
     * unchanged gives 2 | 16 = 18 = dirty & 0x5b, and the body is then skipped if composer.B()
     * allows it.
     */
    public final void section(String title, Function3 content, m_2 composerParam, int changed) {
        s_2 composer = (s_2) composerParam;
        composer.V(-913123977);
        int dirty;
        if ((changed & 0xe) == 0) {
            // If the caller already supplied bits for title, they are trusted; otherwise the
            // composer is asked whether title changed.
            dirty = changed | (composer.g(title) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composer.i(content) ? 32 : 16;
        }
        if ((dirty & 0x5b) == 18 && composer.B()) {
            composer.P();
        } else {
            FillElement fillWidth = androidx.compose.foundation.layout.b_2.a_2;
            float spacing = 6;
            // Full width with 6 of vertical padding, rounded 14 corners, the card colour, and 14
            // of inner padding.
            o_2 padded = androidx.compose.foundation.layout.a.j(fillWidth, spacing);
            float corner = 14;
            o_2 cardModifier = androidx.compose.foundation.layout.a.i(androidx.compose.foundation.a.b(androidx.compose.ui.draw.a.b(padded,
                    u.f_2.a(corner)), AppColors.card, B_2.a_2), corner);
            composer.U(-483455358);
            H_2 columnPolicy = q.o_2.a(composer);
            composer.U(-1323940314);
            int columnHash = composer.P;
            v0_2 columnLocals = composer.p();
            j_2.e.getClass();
            f0.h_2 nodeFactory = f0.i_2.b;
            J.c_2 columnContent = androidx.compose.ui.layout.a.h(cardModifier);
            if (!(composer.a instanceof B.d_2)) {
                I_2.A();
                throw null;
            }
            composer.X();
            if (composer.O) {
                composer.o(nodeFactory);
            } else {
                composer.j0();
            }
            I_2.N(composer, columnPolicy, f0.i_2.e);
            I_2.N(composer, columnLocals, f0.i_2.d);
            g_2 setHash = f0.i_2.f;
            if (composer.O || !Intrinsics.areEqual(composer.K(), columnHash)) {
                B.n_2.l(columnHash, composer, columnHash, setHash);
            }
            B.n_2.m(0, columnContent, new N0_2(composer), composer, 2058660585);
            q.q_2 columnScope = q.q_2.a;
            // The title's bits (dirty & 0xe) are forwarded so the text can skip when the title is
            // unchanged.
            z.A0_2.b(title, null, AppColors.accent, 0L, null, r0.l_2.l, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, dirty & 0xe | 0x30180, 0, 131034);
            androidx.compose.foundation.layout.a.b(androidx.compose.foundation.layout.b_2.b(spacing), composer);
            // The content is called in this column's scope with its bits (dirty & 0x70), so it
            // lands under the title and spacer.
            content.invoke(columnScope, composer, 6 | dirty & 0x70);
            composer.t(false);
            composer.t(true);
            composer.t(false);
            composer.t(false);
        }
        A0_2 scope = composer.v();
        if (scope != null) {
            // Restart action variant 7 redraws with the original changed bits, not the computed
            // dirty bits.
            scope.d = new SectionOrDialogRestart(this, title, content, changed, 7);
        }
    }

    /**
     * Dialog for entering a proxy. It holds three states created once: the input text (empty), a
     * busy flag (false) and an error (null). The body, the cancel button, the dismiss action and
     * the text block all share the same three states, so a change made in one is seen by the
     * others.
     */
    public final void proxyDialog(ProxyConfig current, Function0 onDismiss, m_2 composerParam, int changed) {
        s_2 composer = (s_2) composerParam;
        composer.V(1057693731);
        composer.U(1573323038);
        Object cachedInput = composer.K();
        e0_2 empty = B.l_2.h;
        l1_2 policy = l1_2.a;
        if (cachedInput == empty) {
            cachedInput = I_2.F("", policy);
            composer.g0(cachedInput);
        }
        j0_2 input = (j0_2) cachedInput;
        composer.t(false);
        composer.U(1573324705);
        Object cachedBusy = composer.K();
        if (cachedBusy == empty) {
            cachedBusy = I_2.F(Boolean.FALSE, policy);
            composer.g0(cachedBusy);
        }
        j0_2 busy = (j0_2) cachedBusy;
        composer.t(false);
        composer.U(1573326441);
        Object cachedError = composer.K();
        if (cachedError == empty) {
            cachedError = I_2.F(null, policy);
            composer.g0(cachedError);
        }
        j0_2 dialogError = (j0_2) cachedError;
        composer.t(false);
        composer.U(1573329461);
        // Same trick as in the picker, on bits 0x70 for onDismiss. 0x00 gives 0x30 = 48 > 32 and
        // the composer is asked. 0x20 counts as changed outright. 0x10 gives 32, not more than 32,
        // so it counts as unchanged.
        boolean dismissChanged = (changed & 0x70 ^ 0x30) > 32 && composer.g(onDismiss) || (changed & 0x30) == 32;
        Object cachedDismiss = composer.K();
        if (dismissChanged || cachedDismiss == empty) {
            // The dismiss action gets the busy state as well as onDismiss, and is rebuilt only
            // when onDismiss changes.
            cachedDismiss = new SaveLimitOrDismiss(onDismiss, 15, busy);
            composer.g0(cachedDismiss);
        }
        Function0 dismissAction = (Function0) cachedDismiss;
        composer.t(false);
        // ProxyScreenBody gets all three states plus this activity and onDismiss. CancelButton
        // gets onDismiss and busy. ProxyDialogText gets the states plus the current config to
        // start from.
        z.n_2.a(dismissAction, I_2.t(composer, 1441517163, new ProxyScreenBody(busy, input, dialogError, this, onDismiss)),
                null, I_2.t(composer, 493465197, new CancelButton(onDismiss, 10, busy)), null, ComposableLambdaCache.proxyTitleEntry,
                I_2.t(composer, -928612752, new ProxyDialogText(input, busy, dialogError, current)), null, 0L, 0L, 0L, 0L,
                0.0F, null, composer, 1772592, 0, 16276);
        A0_2 scope = composer.v();
        if (scope != null) {
            // Restart action variant 8 redraws the dialog with the same config, onDismiss and
            // change bits.
            scope.d = new SectionOrDialogRestart(this, current, onDismiss, changed, 8);
        }
    }

    /**
     * Stores the wish to be connected and resets the usage timestamps, so the failing check starts
     * clean. It then starts the service and clears any old error message.
     */
    public final void connect() {
        ProxySettings settings = store;
        if (settings == null) {
            Intrinsics.throwUninitializedPropertyAccessException("store");
            throw null;
        }
        // commit() writes synchronously, so the flag is already stored by the time the service
        // starts and reads it.
        settings.prefs.edit().putBoolean("wanted", true).commit();
        DataUsage usage = ProxyVpnService.usage;
        // A new start time plus failedAt = 0 makes failedAt > startedAt false until a failure is
        // recorded after this moment.
        usage.startedAt = System.currentTimeMillis();
        usage.failedAt = 0L;
        app.util.ServiceStarter.start(this);
        setErrorMessage(null);
    }

    /**
     * Stores the wish to be disconnected, then sends the STOP action to ProxyVpnService. Any
     * exception from startService is caught and dropped, and the error message is left as it was.
     */
    public final void disconnect() {
        ProxySettings settings = store;
        if (settings == null) {
            Intrinsics.throwUninitializedPropertyAccessException("store");
            throw null;
        }
        settings.prefs.edit().putBoolean("wanted", false).commit();
        try {
            startService(new Intent(this, ProxyVpnService.class).setAction("com.lanlenix.optiproxy.STOP"));
        } catch (Throwable e) {
            ResultKt.createFailure(e);
        }
    }

    public final void setErrorMessage(String message) {
        errorMessage.setValue(message);
    }

    public final void setShowSheet(boolean visible) {
        Boolean value = visible;
        showSheet.setValue(value);
    }

    /**
     * The order matters: store is created before the content is set and before the startup
     * coroutine runs, because both read it. An existing q0_2 child of the content view is reused.
     * Otherwise a new one is created and the activity is attached to the decor view wherever a
     * lookup finds nothing set.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        store = new ProxySettings(this);
        ProxyScreenContent screen = new ProxyScreenContent(this, 4);
        J.c_2 content = new J.c_2(-1818987047, screen, true);
        View childAt = ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        q0_2 existing;
        if (childAt instanceof q0_2) {
            existing = (q0_2) childAt;
        } else {
            existing = null;
        }
        if (existing != null) {
            existing.setParentCompositionContext(null);
            existing.setContent(content);
        } else {
            q0_2 composeView = new q0_2(this);
            composeView.setParentCompositionContext(null);
            composeView.setContent(content);
            View decorView = getWindow().getDecorView();
            if (i_2.P(decorView) == null) {
                i_2.z0(decorView, this);
            }
            if (b1.h_2.X(decorView) == null) {
                // Tags the decor view with this activity only when that lookup returns null, so an
                // existing tag is never overwritten.
                decorView.setTag(2131034197, this);
            }
            if (i_2.O(decorView) == null) {
                i_2.y0(decorView, this);
            }
            setContentView(composeView, c.f_2.a);
        }
        // MainActivityStartup runs in the activity's lifecycle scope after the content is set, so
        // it starts with store already initialised.
        BuildersKt.launch(Checks.lifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MainActivityStartup(this, null));
    }
}
