package com.dorvavo.transactionwidget.data.remote

/** The application hands the transactions API to the widget's data source under this name. */
typealias TransactionsRemoteDataSource = TransactionsApIService
