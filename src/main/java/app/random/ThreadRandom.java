/*
 * Gives RandomBase the Random that its holder's get() returns, cast from Object.
 */
package app.random;

import java.util.Random;

public final class ThreadRandom extends RandomBase {
    private final ThreadRandom$Storage holder = new ThreadRandom$Storage();

    @Override // app.random.RandomBase
    public Random getRandom() {
        Object obj = this.holder.get();
        return (Random) obj;
    }
}
