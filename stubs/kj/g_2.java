// androidx.core's FontsContractCompat.FontRequestCallback under a short name, handing on to the
// real callback type.
package kj;

import androidx.core.provider.FontsContractCompat;

public abstract class g_2 extends FontsContractCompat.FontRequestCallback {
}
