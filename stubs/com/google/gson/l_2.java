// Gson's deserialization context under a short name; its callers call nothing through it.
package com.google.gson;

public interface l_2 {
}
