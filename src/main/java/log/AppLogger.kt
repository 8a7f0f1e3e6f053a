package log

typealias AppLogger = logging.AppLogger
