/*
 * Zero-argument action whose kind selects one of two jobs, with three untyped slots (first,
 * second, third) reused by both. Kind 0 hands a popup its properties, a string and a layout
 * direction through showPopup. Kind 1 reads proxy text from a state and parses it into a
 * ProxyConfig from an optional scheme, user:pass@host:port, a bracketed IPv6 host or
 * host:port:user:pass. It then either reports a message through a ResultCallback or launches
 * ProxyConfigSaver on the activity's lifecycle scope. invoke only forwards to perform.
 */
package app.proxy;

import app.runtime.MutableState;

import android.view.KeyEvent;

import app.proxy2.ProxyConfig;
import app.proxy2.ProxyType;
import app.proxy2.ProxySettings;

import app.ui.compose.ProxyConfigSaver;

import com.lanlenix.optiproxy.MainActivity;

import app.callback.ResultCallback;

import app.util.Checks;

import app.text.Groups;
import app.text.MatchHolder;

import kotlin.Triple;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.jvm.functions.Function0;

import app.unit.LayoutDirection;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.RangesKt;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ProxyInputParser extends Lambda implements Function0 {
	public final int kind;
	public final KeyEvent.Callback host;
	public final Function0 onDismissed;
	public final Object first;
	public final Object second;
	public final Object third;

	/**
	 * Popup job: host is the PopupLayout, and onDismissed is passed unchanged to showPopup.
	 */
	public ProxyInputParser(PopupLayout popupLayout, Function0 function0, PopupProperties popupProperties, String str, LayoutDirection layoutDirection) {
		super(0);
		this.kind = 0;
		this.host = popupLayout;
		this.onDismissed = function0;
		this.first = popupProperties;
		this.second = str;
		this.third = layoutDirection;
	}

	/**
	 * Activity job: first is the busy flag and second holds the input text; third and onDismissed
	 * go into the ResultCallback that receives every outcome.
	 */
	public ProxyInputParser(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MainActivity activity, Function0 function0) {
		super(0);
		this.kind = 1;
		this.host = activity;
		this.first = mutableState;
		this.second = mutableState2;
		this.onDismissed = function0;
		this.third = mutableState3;
	}

	public final void perform() {
		int i = this.kind;
		Object third = this.third;
		Object second = this.second;
		KeyEvent.Callback host = this.host;
		Object first = this.first;
		switch (i) {
			case 0: {
				PopupLayout popupLayout = (PopupLayout) host;
				PopupProperties popupProperties = (PopupProperties) first;
				String str = (String) second;
				LayoutDirection layoutDirection = (LayoutDirection) third;
				popupLayout.showPopup(this.onDismissed, popupProperties, str, layoutDirection);
				return;
			}
			default: {
				MutableState busyState = (MutableState) first;
				// The busy flag is raised before parsing, so it is already true when input is
				// rejected; the same state object is passed to the ResultCallback.
				busyState.setValue(Boolean.TRUE);
				MainActivity activity = (MainActivity) host;
				String input = (String) ((MutableState) second).getValue();
				MutableState resultState = (MutableState) third;
				Function0 onDismissed = this.onDismissed;
				ResultCallback resultCallback = new ResultCallback(onDismissed, activity, busyState, resultState, 4);
				activity.getClass();
				// HTTP is the default type and is kept for input with no scheme or with an http or
				// https scheme.
				ProxyType type = ProxyType.HTTP;
				Intrinsics.checkNotNullParameter(input, "text");
				String str = StringsKt.trim(input).toString();
				ProxyConfig proxyConfig;
				// Leaving parsed keeps the built proxyConfig. Leaving rejected, or running off the
				// end of its block, reaches the null assignment, so every failed step shares one
				// error message.
				parsed: {
					rejected: {
						if (str.length() != 0) {
							// A scheme is letters and digits followed by '://'; the '^' anchor
							// with find(0) only matches at the start of the trimmed text.
							Pattern pattern = Pattern.compile("^([a-zA-Z0-9]+)://");
							Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
							Matcher matcher = pattern.matcher(str);
							Intrinsics.checkNotNullExpressionValue(matcher, "matcher(...)");
							MatchHolder schemeMatch;
							if (!matcher.find(0)) {
								schemeMatch = null;
							} else {
								schemeMatch = new MatchHolder(matcher, str);
							}
							if (schemeMatch != null) {
								String scheme = ((String) ((Groups) schemeMatch.getGroupValues()).get(1)).toLowerCase(Locale.ROOT);
								Intrinsics.checkNotNullExpressionValue(scheme, "toLowerCase(...)");
								// socks, socks5 and socks5h all map to SOCKS5, http and https keep
								// HTTP, and any other scheme rejects the input.
								switch (scheme) {
									case "socks5h":
										type = ProxyType.SOCKS5;
										break;
									case "socks5":
										type = ProxyType.SOCKS5;
										break;
									case "http":
										break;
									case "https":
										break;
									case "socks":
										type = ProxyType.SOCKS5;
										break;
									default:
										break rejected;
								}
								Matcher schemeMatcher = schemeMatch.matcher;
								str = str.substring(RangesKt.until(schemeMatcher.start(), schemeMatcher.end()).getLast() + 1);
								Intrinsics.checkNotNullExpressionValue(str, "substring(...)");
							}
							// Strip trailing '/' characters
							char[] cs = {'/'};
							// Walks back from the last index while the character is '/': 'h:80//'
							// becomes 'h:80', and empty text or text of only slashes becomes
							// empty. The stripped copy is rest; str keeps the slashes.
							int i3 = str.length() - 1;
							String user = "";
							CharSequence sequence;
							trimmed: {
								if (i3 >= 0) {
									scan: while (true) {
										int i4 = i3 - 1;
										char charAt = str.charAt(i3);
										int i5 = 0;
										while (true) {
											if (i5 < 1) {
												if (charAt != cs[i5]) {
													i5++;
													continue;
												}
												if (i5 >= 0) {
													if (i4 < 0) {
														break scan;
													}
													i3 = i4;
													break;
												}
											}
											sequence = str.subSequence(0, i3 + 1);
											break trimmed;
										}
									}
								}
								sequence = "";
							}
							String rest = sequence.toString();
							if (schemeMatch == null) {
								// host:port:user:pass form, on the text before the slashes were stripped so
								// a password may end in '/'. No '[' in the host: "[2001:4860::1]:80" is bracketed.
								Pattern pattern1 = Pattern.compile("^([^:@/\\[\\s]+):(\\d{1,5}):([^:]*):(.*)$");
								Intrinsics.checkNotNullExpressionValue(pattern1, "compile(...)");
								Intrinsics.checkNotNullParameter(str, "input");
								Matcher matcher1 = pattern1.matcher(str);
								Intrinsics.checkNotNullExpressionValue(matcher1, "matcher(...)");
								MatchHolder colonMatch;
								if (!matcher1.find(0)) {
									colonMatch = null;
								} else {
									colonMatch = new MatchHolder(matcher1, str);
								}
								// Only scheme-less input reaches this. The last group takes the
								// rest of the line, colons included, so 'h.example:8080:bob:pw:x/'
								// gives user 'bob' and password 'pw:x/'. \d{1,5} keeps parseInt
								// within int range. A non-null validate result rejects the input
								// without trying the '@' form.
								if (colonMatch != null) {
									String matchedHost = (String) ((Groups) colonMatch.getGroupValues()).get(1);
									String matchedPort = (String) ((Groups) colonMatch.getGroupValues()).get(2);
									String matchedUser = (String) ((Groups) colonMatch.getGroupValues()).get(3);
									String matchedPass = (String) ((Groups) colonMatch.getGroupValues()).get(4);
									int parseInt = Integer.parseInt(matchedPort);
									proxyConfig = new ProxyConfig(type, matchedHost, parseInt, matchedUser, matchedPass);
									if (proxyConfig.validate() == null) {
										break parsed;
									}
									break rejected;
								}
							}
							// The last '@' separates credentials from the host, so an '@' in the
							// password stays in the credentials. Within them, the first ':' ends
							// the user; without a ':' the whole part is the user and the password
							// is empty. Only input that had a scheme passes user and password
							// through Checks.urlDecode.
							int at = StringsKt.lastIndexOf(rest, '@', StringsKt.getLastIndex(rest), false);
							String pass;
							if (at >= 0) {
								String credentials = rest.substring(0, at);
								Intrinsics.checkNotNullExpressionValue(credentials, "substring(...)");
								rest = rest.substring(at + 1);
								Intrinsics.checkNotNullExpressionValue(rest, "substring(...)");
								int colon = StringsKt.indexOf(credentials, ':', 0, false);
								if (colon >= 0) {
									user = credentials.substring(0, colon);
									Intrinsics.checkNotNullExpressionValue(user, "substring(...)");
									pass = credentials.substring(colon + 1);
									Intrinsics.checkNotNullExpressionValue(pass, "substring(...)");
								} else {
									user = credentials;
									pass = "";
								}
								if (schemeMatch != null) {
									user = Checks.urlDecode(user);
									pass = Checks.urlDecode(pass);
								}
							} else {
								pass = "";
							}
							Triple hostPort;
							split: {
								String hostPart;
								String portPart;
								// A bracketed host ends at the first ']', which must be followed
								// directly by ':'; '[::1]:1080' gives host '::1' and port text
								// '1080'. Otherwise the first ':' splits host from port and must
								// not be at index 0, so an empty host fails.
								if (rest.startsWith("[")) {
									int close = StringsKt.indexOf(rest, ']', 0, false);
									if (close < 0) {
										hostPort = null;
										break split;
									}
									int after = close + 1;
									if (after >= rest.length() || rest.charAt(after) != ':') {
										hostPort = null;
										break split;
									}
									hostPart = rest.substring(1, close);
									Intrinsics.checkNotNullExpressionValue(hostPart, "substring(...)");
									portPart = rest.substring(close + 2);
									Intrinsics.checkNotNullExpressionValue(portPart, "substring(...)");
								} else {
									int colon = StringsKt.indexOf(rest, ':', 0, false);
									if (colon <= 0) {
										hostPort = null;
										break split;
									}
									hostPart = rest.substring(0, colon);
									Intrinsics.checkNotNullExpressionValue(hostPart, "substring(...)");
									portPart = rest.substring(colon + 1);
									Intrinsics.checkNotNullExpressionValue(portPart, "substring(...)");
								}
								// A further ':' in the port part splits off extra:
								// '[::1]:1080:u:p' gives port text '1080' and extra 'u:p'.
								int portColon = StringsKt.indexOf(portPart, ':', 0, false);
								String portText;
								if (portColon >= 0) {
									portText = portPart.substring(0, portColon);
									Intrinsics.checkNotNullExpressionValue(portText, "substring(...)");
								} else {
									portText = portPart;
								}
								// Parses portText as a base-10 int with an optional leading '+' or
								// '-'. It gives null for empty text, a lone sign, any non-digit or
								// a value outside the int range. No port range is applied in this
								// step.
								CharsKt.checkRadix(10);
								int length = portText.length();
								Integer port;
								portParsed: {
									badPort: {
										if (length != 0) {
											char charAt = portText.charAt(0);
											int t = Intrinsics.compare(charAt, 48);
											int limit = -2147483647;
											int index;
											int negative;
											if (t < 0) {
												if (length == 1) {
													break badPort;
												}
												if (charAt == '-') {
													limit = Integer.MIN_VALUE;
													index = 1;
													negative = 1;
												} else {
													if (charAt != '+') {
														break badPort;
													}
													index = 1;
													negative = 0;
												}
											} else {
												index = 0;
												negative = 0;
											}
											// Digits accumulate as a negative number so
											// Integer.MIN_VALUE fits, and the sign is flipped at
											// the end: '1080' runs -1, -10, -108, -1080, then
											// becomes 1080.
											int result = 0;
											int limitBeforeMultiply = -59652323;
											while (true) {
												if (index >= length) {
													if (negative != 0) {
														port = result;
														break portParsed;
													}
													port = -result;
													break portParsed;
												}
												int digit = Character.digit((int) portText.charAt(index), 10);
												if (digit < 0) {
													break;
												}
												// The bound checks before the multiply, and the
												// scaled < limit + digit check after it, stop the
												// loop before the value could wrap past the int
												// range.
												if (result < limitBeforeMultiply) {
													if (limitBeforeMultiply != -59652323) {
														break;
													}
													limitBeforeMultiply = limit / 10;
													if (result < limitBeforeMultiply) {
														break;
													}
												}
												int scaled = result * 10;
												if (scaled < limit + digit) {
													break;
												}
												result = scaled - digit;
												index++;
											}
										}
									}
									port = null;
								}
								if (port != null) {
									String extra;
									if (portColon >= 0) {
										extra = portPart.substring(portColon + 1);
										Intrinsics.checkNotNullExpressionValue(extra, "substring(...)");
									} else {
										extra = null;
									}
									hostPort = new Triple(hostPart, port, extra);
								} else {
									hostPort = null;
								}
							}
							// A null hostPort or a non-null validate result falls through to the
							// null assignment.
							if (hostPort != null) {
								String parsedHost = (String) hostPort.getFirst();
								int intValue = ((Number) hostPort.getSecond()).intValue();
								String extra = (String) hostPort.getThird();
								// extra becomes user and password only when no '@' credentials
								// were given and it holds a ':'; 'u:p' splits at its first ':'.
								// extra without a ':', or alongside '@' credentials, rejects the
								// input.
								if (extra != null && at < 0) {
									int colon = StringsKt.indexOf(extra, ':', 0, false);
									if (colon < 0) {
										break rejected;
									}
									user = extra.substring(0, colon);
									Intrinsics.checkNotNullExpressionValue(user, "substring(...)");
									pass = extra.substring(colon + 1);
									Intrinsics.checkNotNullExpressionValue(pass, "substring(...)");
								} else if (extra != null) {
									break rejected;
								}
								proxyConfig = new ProxyConfig(type, parsedHost, intValue, user, pass);
								if (proxyConfig.validate() == null) {
									break parsed;
								}
							}
						}
					}
					proxyConfig = null;
				}
				// All rejected input gets this one fixed message, which gives an example of the
				// colon form.
				if (proxyConfig == null) {
					resultCallback.invoke("No reconozco ese proxy. Ejemplo: servidor:puerto:usuario:contrase\u00f1a");
				} else {
					ProxySettings store = activity.store;
					// store is a late-initialised field of the activity; reading it before it is
					// set throws here.
					if (store == null) {
						Intrinsics.throwUninitializedPropertyAccessException("store");
						throw null;
					}
					ProxyConfig saved = store.loadConfig();
					// Reuse the stored password when the same endpoint and user are entered without one
					if (proxyConfig.pass.length() == 0 && saved != null) {
						String savedHost = saved.host;
						String newHost = proxyConfig.host;
						if (Intrinsics.areEqual(savedHost, newHost) && saved.port == proxyConfig.port) {
							String savedUser = saved.user;
							String newUser = proxyConfig.user;
							if (Intrinsics.areEqual(savedUser, newUser)) {
								ProxyType proxyType = proxyConfig.type;
								Intrinsics.checkNotNullParameter(proxyType, "type");
								Intrinsics.checkNotNullParameter(newHost, "host");
								Intrinsics.checkNotNullParameter(newUser, "user");
								String savedPass = saved.pass;
								Intrinsics.checkNotNullParameter(savedPass, "pass");
								int newPort = proxyConfig.port;
								// Only the password is taken from the saved config; type, host,
								// port and user come from the new input, so a changed scheme still
								// applies.
								proxyConfig = new ProxyConfig(proxyType, newHost, newPort, newUser, savedPass);
							}
						}
					}
					// validate runs again on the possibly merged config. A non-null result is sent
					// to the callback as the message; otherwise ProxyConfigSaver runs in a
					// coroutine on the activity's lifecycle scope with the same callback and
					// config.
					String error = proxyConfig.validate();
					if (error != null) {
						resultCallback.invoke(error);
					} else {
						BuildersKt.launch(Checks.lifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProxyConfigSaver(resultCallback, activity, proxyConfig, null));
					}
				}
				return;
			}
		}
	}

	@Override
	public final Object invoke() {
		Unit unit = Unit.INSTANCE;
		perform();
		return unit;
	}
}
