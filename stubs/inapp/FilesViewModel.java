// Stand-in for Mixpanel's in-app display state (Mixpanel isn't in the
// build; no other file of the app shows in-app messages) under a short name: the kind of state a display shows.
package inapp;

public abstract class FilesViewModel {
}
