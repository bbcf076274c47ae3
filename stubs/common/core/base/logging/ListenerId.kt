// Stand-in for the engine runtime's listener handle: the native engine and its libraries can't be
// had here. Each new id is a distinct key, compared by identity.
package common.core.base.logging

class ListenerId
