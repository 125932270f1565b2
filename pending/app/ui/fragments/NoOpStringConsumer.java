package app.ui.fragments;

/**
 * A one-argument handler that ignores its argument and returns f9.h_2.a.
 */
public final class NoOpStringConsumer
        extends p9.g_2
        implements o9.l_2 {
    public static final NoOpStringConsumer INSTANCE = new NoOpStringConsumer();

    public NoOpStringConsumer() {
        super(1);
    }

    @Override
    public final Object invoke(Object object) {
        return f9.h_2.a;
    }
}
