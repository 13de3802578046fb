package com.yy.leopard.business.scenario;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Random numbers for the scripted scenes.
 */
public class DataUtil {

    private static final Random RANDOM = new Random();

    /** A random int from 0 to bound - 1; 0 when bound is not positive. */
    public static int getRandomInt(int bound) {
        return bound > 0 ? RANDOM.nextInt(bound) : 0;
    }

    /** count different random indexes below size (all of them, shuffled, when count >= size). */
    public static List<Integer> getRandomList(int count, int size) {
        List<Integer> indexes = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            indexes.add(i);
        }
        Collections.shuffle(indexes, RANDOM);
        return new ArrayList<>(indexes.subList(0, Math.min(count, size)));
    }
}
