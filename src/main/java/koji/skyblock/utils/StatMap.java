/*
 * Holds numeric stat values keyed by stat and treats a missing stat as zero, so sums and negation
 * need no presence checks.
 */
package koji.skyblock.utils;

import java.util.HashMap;

import koji.developerkit.utils.duplet.Duplet;
import koji.skyblock.player.Stats;

public class StatMap extends HashMap<Stats, Double> {

    @Override
    public Double get(Object s){
        return super.getOrDefault(s, 0.0);
    }

    public void put(Stats s, Integer i){
        super.put(s, i.doubleValue());
    }

    public void add(Stats stat, Integer i){
        add(stat, i.doubleValue());
    }

    public void add(Stats stat, Double i){
        super.put(stat, get(stat) + i);
    }

    @SafeVarargs
    public StatMap(Duplet<Stats, Double>... stats){
        for(var stat : stats)
            put(stat.getFirst(), stat.getSecond());
    }

    public StatMap invert(){
        for(var s : keySet())
            put(s, -get(s));
        return this;
    }

    /**
     * Adds each of o's values into this map in place: a stat at 5 combined with one at 3 gives 8,
     * and a stat only in o is copied unchanged.
     */
    public StatMap combine(StatMap o){
        for(var s : o.keySet())
            put(s, get(s) + o.get(s));
        return this;
    }

}
