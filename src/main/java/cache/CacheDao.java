package cache;

import java.util.List;

/**
 * Read and clear access to the api_data_room cache.
 */
public interface CacheDao {
    void deleteAll();

    /**
     * Holds CachedApiData rows; the type is raw, so callers must cast the items.
     */
    List getAll();
}
