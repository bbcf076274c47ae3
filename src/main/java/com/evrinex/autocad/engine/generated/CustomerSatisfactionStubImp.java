/*
 * Declares the two survey operations, with no callbacks, that an implementing class provides.
 */
package com.evrinex.autocad.engine.generated;

public interface CustomerSatisfactionStubImp {
   void setSurveyRating(int rating);

   void takeSurvey();
}
