// Stands for Material3's dark colour tokens (packed colours, argb << 32), fields in token-name order.
package A;

public final class b_2 {
    public static final long a = 0xFFF2B8B5L << 32;
    public static final long b = 0xFF8C1D18L << 32;
    public static final long c = 0xFF322F35L << 32;
    public static final long d = 0xFF6750A4L << 32;
    public static final long e = 0xFFE6E0E9L << 32;
    public static final long f = 0xFFE6E0E9L << 32;
    public static final long g = 0xFF601410L << 32;
    public static final long h = 0xFFF9DEDCL << 32;
    public static final long i = 0xFF381E72L << 32;
    public static final long j = 0xFFEADDFFL << 32;
    public static final long k = 0xFF332D41L << 32;
    public static final long l = 0xFFE8DEF8L << 32;
    public static final long m = 0xFFE6E0E9L << 32;
    public static final long n = 0xFFCAC4D0L << 32;
    public static final long o = 0xFF492532L << 32;
    public static final long p = 0xFFFFD8E4L << 32;
    public static final long q = 0xFF938F99L << 32;
    public static final long r = 0xFF49454FL << 32;
    public static final long s = 0xFF4F378BL << 32;
    public static final long t = 0xFF000000L << 32;
    public static final long u = 0xFFCCC2DCL << 32;
    public static final long v = 0xFF4A4458L << 32;
    public static final long w = 0xFF3B383EL << 32;
    public static final long x = 0xFF211F26L << 32;
    public static final long y = 0xFF2B2930L << 32;
    public static final long z = 0xFF36343BL << 32;
    public static final long A_3 = 0xFF1D1B20L << 32;
    public static final long B = 0xFF0F0D13L << 32;
    public static final long C = 0xFF141218L << 32;
    public static final long D = 0xFF49454FL << 32;
    public static final long E = 0xFFEFB8C8L << 32;
    public static final long F = 0xFF633B48L << 32;
}
