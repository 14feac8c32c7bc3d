package `in`.torvenor.sdk.gateway.model

import `in`.torvenor.sdk.gateway.enums.TorvenorErrorCode

class TorvenorException(val errorCode: TorvenorErrorCode) : Exception(errorCode.message)
