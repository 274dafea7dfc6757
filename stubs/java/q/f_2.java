// Stands for Compose's Arrangement: a is Arrangement.Start.
package q;

public final class f_2 {
    public static final f_2 a = new f_2();
}
