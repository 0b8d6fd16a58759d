/*
 * Gives BaseRandom the calling thread's ThreadLocalRandom, passing it through Checks before
 * returning it.
 */
package rand;

import ads.BaseRandom;

import util.Checks;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class RandomProvider extends BaseRandom {
    @Override
    public final Random createRandom() {
        ThreadLocalRandom ret = ThreadLocalRandom.current();
        Checks.checkValueNotNull(ret, "current()");
        return ret;
    }
}
