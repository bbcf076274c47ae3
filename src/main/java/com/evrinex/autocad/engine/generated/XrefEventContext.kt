/*
 * Enumerates xref event contexts, each carrying the integer code used when serialized.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep

/**
 * 外部参照事件上下文枚举。
 * @property value 上下文值
 */
@Keep
enum class XrefEventContext(val value: Int) {
    Normal(0),
    Package(1),
    Attach(2);

    companion object
}
