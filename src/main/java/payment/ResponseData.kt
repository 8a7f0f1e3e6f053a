package payment

/** The data part of a pay server answer that carries no fields of its own. */
class ResponseData
