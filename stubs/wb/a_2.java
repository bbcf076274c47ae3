// androidx customview's PoolingContainerListener under a short name: the real listener, told when
// the pooling container of its view releases it.
package wb;

import androidx.customview.poolingcontainer.PoolingContainerListener;

public interface a_2 extends PoolingContainerListener {
}
