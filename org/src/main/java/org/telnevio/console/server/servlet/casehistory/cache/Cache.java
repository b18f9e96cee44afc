/*
 * Memoizing Getter: the first lookup of a key goes to the wrapped getter, and the result stays in
 * a map until clear empties it.
 */
package org.telnevio.console.server.servlet.casehistory.cache;

import java.util.HashMap;

public class Cache<K,V> implements Getter<K,V>{

    private HashMap<K,V> cache = new HashMap<K,V>();

    private Getter<K,V> getter;


    public Cache(Getter<K,V> getter) {
        this.getter = getter;
    }

    public V get(K key) {
        // A null result is stored but reads back as a miss, so that key is fetched again on each
        // call.
        V value = cache.get(key);
        if(value == null){
            value = getter.get(key);
            cache.put(key,value);
        }
        return value;
    }

    /**
     * Returns the cache typed as a plain Getter, so callers cannot reach clear.
     */
    public static<K,V> Getter<K,V> wrap(Getter<K,V> getter) {
        return new Cache<K,V>(getter);
    }

    public void clear(){
        cache.clear();
    }
}
