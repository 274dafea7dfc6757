/*
 * Three shared zero-argument suppliers chosen by kind. RANDOM_A and RANDOM_B return a fresh random
 * UUID on every call, while DEFAULT always returns the fixed string DEFAULT_TEST_TAG. Both inner
 * switches call UUID.randomUUID in every branch, so kind makes no further difference there.
 */
package app.proxy;

import java.util.UUID;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TestTagProvider extends Lambda implements Function0 {
	public static final TestTagProvider DEFAULT;
	public static final TestTagProvider RANDOM_A;
	public static final TestTagProvider RANDOM_B;
	public final int kind;

	static {
		RANDOM_A = new TestTagProvider(0);
		DEFAULT = new TestTagProvider(1);
		RANDOM_B = new TestTagProvider(2);
	}

	public TestTagProvider(int i) {
		super(0);
		this.kind = i;
	}

	@Override
	public final Object invoke() {
		int i = kind;
		switch (i) {
			case 0: {
				UUID uuid;
				switch (i) {
					case 0:
						uuid = UUID.randomUUID();
						break;
					default:
						uuid = UUID.randomUUID();
						break;
				}
				return uuid;
			}
			case 1:
				return "DEFAULT_TEST_TAG";
			default: {
				UUID uuid;
				switch (i) {
					case 0:
						uuid = UUID.randomUUID();
						break;
					default:
						uuid = UUID.randomUUID();
						break;
				}
				return uuid;
			}
		}
	}
}
