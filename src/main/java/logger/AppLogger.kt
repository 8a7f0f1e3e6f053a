package logger

typealias AppLogger = logging.AppLogger
