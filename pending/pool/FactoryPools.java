/*
 * Wraps a d_2 pool so that taking an object falls back to a factory when the wrapped pool returns
 * null, and releasing one runs a resetter first. create builds such a wrapper around a new f_2
 * made from its int argument, with a resetter that does nothing. For Poolable objects, the
 * recycled flag of their state verifier is set false by b and true by a.
 */
package pool;

import android.util.Log;

import m0.d_2;
import m0.f_2;

public final class FactoryPools {
    public static final Resetter<Object> NO_OP_RESETTER = new Resetter<Object>() {
        @Override
        public final void reset(Object obj) {
        }
    };

    public interface Factory<T> {
        T create();
    }

    public interface Poolable {
        StateVerifier getStateVerifier();
    }

    public interface Resetter<T> {
        void reset(T t);
    }

    public static <T extends Poolable> d_2<T> create(int i, Factory<T> factory) {
        return new FactoryPool(new f_2(i), factory, (Resetter<T>)NO_OP_RESETTER);
    }

    public static final class FactoryPool<T> implements d_2<T> {
        public final Factory<T> factory;
        public final Resetter<T> resetter;
        public final d_2<T> pool;

        public FactoryPool(d_2<T> pool, Factory<T> factory, Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public final T b() {
            T b = this.pool.b();
            if (b == null) {
                b = (T) this.factory.create();
                // 2 is Log.VERBOSE, so the creation message is logged only when verbose logging is
                // on for the FactoryPools tag.
                if (Log.isLoggable("FactoryPools", 2)) {
                    StringBuilder e = new StringBuilder("Created new ");
                    e.append(b.getClass());
                    Log.v("FactoryPools", e.toString());
                }
            }
            // getStateVerifier must return a StateVerifierImpl, or the cast throws
            // ClassCastException.
            if (b instanceof Poolable) {
                ((StateVerifier.StateVerifierImpl) ((Poolable) b).getStateVerifier()).recycled = false;
            }
            return b;
        }

        @Override
        public final boolean a(T t) {
            if (t instanceof Poolable) {
                ((StateVerifier.StateVerifierImpl) ((Poolable) t).getStateVerifier()).recycled = true;
            }
            // The flag and the reset come before the wrapped pool sees the object, so even if
            // pool.a returns false the object stays marked recycled and reset.
            this.resetter.reset(t);
            return this.pool.a(t);
        }
    }
}
