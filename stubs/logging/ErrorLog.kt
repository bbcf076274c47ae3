// Another name of timber.log.Timber.Forest (report, instance.logError): the same Timber logger as logging.Logger3.
package logging

typealias ErrorLog = Logger3
