// Stand-in for Firebase In-App Messaging's message model (com.google.firebase.inappmessaging.model:
// InAppMessage, CampaignMetadata, MessageType, Action, Button, Text), which is not served. Only the
// members the app reads; the stand-in itself never creates a message.
package com.google.firebase.inappmessaging.model

class InAppMessage(val campaignMetadata: CampaignMetadata?, val messageType: MessageType?)

class CampaignMetadata(val campaignId: String, val campaignName: String, val isTestMessage: Boolean)

enum class MessageType { MODAL, BANNER, CARD, IMAGE_ONLY }

class Action(val actionUrl: String?, val button: Button?)

class Button(val text: Text?, val buttonHexColor: String?)

class Text(val text: String?, val hexColor: String?)
