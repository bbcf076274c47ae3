// Stand-in for kotlinx.serialization's internal DescriptorSchemaCache.Key: a key of the per-descriptor
// cache, compared by identity.
package app.serialization

class CacheKey
