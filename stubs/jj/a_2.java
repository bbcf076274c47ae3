// Stand-in for the Drive v3 model class About under a short name: parsed by the real Google JSON
// client (GenericJson); its fields are read by no caller, so they stay generic data.
package jj;

import com.google.api.client.json.GenericJson;

public final class a_2 extends GenericJson {
}
