// A definition that nodes are registered under in a DefinitionRegistry.
package app.di

class Definition
