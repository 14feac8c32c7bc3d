package com.dorvavo.app2.helperPackages.managers.config
