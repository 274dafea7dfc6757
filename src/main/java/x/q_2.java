package x;

/** Result of the notification permission request (kind 9): nothing to do either way. */
public final class q_2 extends i1.h_2 implements h1.c_2 {
    public final int kind;

    public q_2(int kind) {
        super(1);
        this.kind = kind;
    }

    @Override
    public Object n(Object granted) {
        return Y0.l_2.a;
    }
}
