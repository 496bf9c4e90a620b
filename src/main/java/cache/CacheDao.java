/*
 * Declares reading every cached API row and deleting all of them.
 */
package cache;

import java.util.List;

public interface CacheDao {
    void deleteAll();

    /**
     * Holds CachedApiData rows.
     */
    List<CachedApiData> getAll();
}
