/*
 * Bundles the prompt texts, default prompt, keyword list and break control of a prompt-and-input
 * event into one serializable value.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep

import kotlinx.serialization.Serializable

@Serializable
@Keep
public data class PromptAndInputEventArgs(
  public val prompts: String,
  public val defaultPrompt: String,
  public val keywordsList: List<Name>,
  @Serializable(with = UserInputBreakControlSerializer::class) public val breakControl: UserInputBreakControl
)
