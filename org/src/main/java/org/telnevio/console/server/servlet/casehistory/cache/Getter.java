/*
 * Looks up one value per key; loaders and Cache implement it.
 */
package org.telnevio.console.server.servlet.casehistory.cache;

public interface Getter<K,V> {

    V get(K key);
}
