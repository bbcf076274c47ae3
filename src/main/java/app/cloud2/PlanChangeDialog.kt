package app.cloud2

/** Post-login dialog for a trial user whose plan changes; [firstPlan] is whether the first plan flag is on. */
class PlanChangeDialog(val firstPlan: Boolean) : PostLoginDialog()
