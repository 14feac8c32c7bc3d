package app.provider

import qrcode.usecase.QrCodeUseCase

interface ComponentProvider {
    val delegate: QrCodeUseCase? // QrCodeUseCase
}
