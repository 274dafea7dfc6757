package app.tasks;

public final class EmptyLambda extends app.lambda.LambdaBase implements app.function.Func0 {

    /**
     * A single shared instance with arity 0 whose invoke always returns null.
     */
    public static final EmptyLambda EMPTY = new EmptyLambda(0);

    public EmptyLambda(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        return null;
    }
}
