// An encoder of objects to JSON text; its callers call nothing through the type.
package app.encoding

interface ObjectEncoder
