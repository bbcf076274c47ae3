// The Google HTTP client's GenericData under a short name: the destination object whose fields
// and keys an ArrayValueMap fills. The real class does the work.
package com.google.api.client.util;

public class r_2 extends GenericData {
}
