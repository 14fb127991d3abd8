/*
 * Turns device history data into display text. It maps event types and AI-skill categories to
 * string resources, and it parses an event's JSON node into description objects that are passed
 * back through callbacks. It also builds text for AI-detected objects in each alarm.
 * convertAILabels reshapes the AILabel list of a push message into the same alarm-keyed label map
 * that parseDescription reports, getAIObjectTextMap turns that map into AIObjectText lists, and
 * getAISkillsTextsMap joins those lists into spannable strings. The object holds no fields, so
 * calls share no state.
 */
package com.melsatra.mynetvue4.ui.history

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.view.View
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.melsatra.client.packet.rest.AILabel
import com.melsatra.client.packet.rest.NvDetectedLabel
import com.melsatra.client.packet.rest.NvDetectedObject
import com.melsatra.client.packet.rest.api.DeviceEventCategory
import com.melsatra.client.packet.rest.business.enums.NVDeviceEventTypeV2
import com.melsatra.client.packet.rest.getDescriptions
import com.melsatra.client.utils.KtUtils
import com.melsatra.client.utils.KtUtils.joinToSpannableString
import com.melsatra.client.utils.KtUtils.joinToText
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.router.RouterUtils
import com.melsatra.mynetvue4.service.push.NvCloudMessage
import com.melsatra.mynetvue4.service.push.NvPushKey
import com.melsatra.mynetvue4.ui.history.event.DeviceEventAISkillsTexts
import com.melsatra.mynetvue4.ui.history.pojo.DoorBellDesc
import com.melsatra.mynetvue4.ui.history.pojo.DoorBellV4Desc
import com.melsatra.mynetvue4.ui.history.pojo.MotionDesc
import com.melsatra.mynetvue4.ui.history.pojo.MotionVideoDesc
import com.melsatra.mynetvue4.ui.history.pojo.SmartGuardDesc
import kotlin.jvm.JvmStatic
import kotlin.math.max

object HistoryItemUtils {
    /**
     * Each missing piece gets its own placeholder: "-" when there is no context, "--" when there
     * is no event type, and "---" when none of the three categories supports the type's code. The
     * categories are checked in the order sound, motion, doorbell, and the first one that supports
     * the code wins.
     */
    @JvmStatic
    fun getEventTypeText(context: Context?, eventType: NVDeviceEventTypeV2?) : CharSequence {
        if (context == null) return "-"
        return if (eventType == null) "--"
        else {
            val category = listOf(
                DeviceEventCategory.SOUND_DETECTIONS,
                DeviceEventCategory.MOTION_DETECTIONS,
                DeviceEventCategory.DOORBELL
            ).firstOrNull {
                it.supportEventType(eventType.code)
            }
            category?.let {
                context.getText(getResId(it))
            } ?: "---"
        }
    }


    /**
     * The AI labels are parsed and reported first for every event type, including the else branch,
     * which creates no descriptions. Several types fire more than one callback, always in this
     * order: doorbell, then smart guard, then V4. For motion-video types, motion comes before
     * motion-video. Each description is built from the same node.
     */
    @JvmStatic
    fun HistoryItem.parseDescription(
        context: Context,
        objectMapper: ObjectMapper,
        node: JsonNode,
        eventType: NVDeviceEventTypeV2,
        onMotionDescCreated: (motionDesc: MotionDesc) -> Unit,
        onMotionVideoDescCreated: (desc: MotionVideoDesc) -> Unit,
        onDoorBellDescCreated: (desc: DoorBellDesc) -> Unit,
        onDoorBellV4DescCreated: (desc: DoorBellV4Desc) -> Unit,
        onSmartGuardDescCreated: (desc: SmartGuardDesc) -> Unit,
        onAILabelsCreated: (aiLabels: Map<String, List<NvDetectedLabel>>?) -> Unit
    ) {
        // The flag is set before any parsing, so it stays true even if a description constructor
        // throws.
        this.isDescriptionParsed = true;

        // If the key is absent, null is passed to deserializeMap, and its result still reaches
        // onAILabelsCreated.
        val aiLabelStr = parseString(node, NvPushKey.AI_LABELS.code, null)
        val aiLabels = NvDetectedLabel.deserializeMap(aiLabelStr)
        onAILabelsCreated(aiLabels)

        when (eventType) {
            NVDeviceEventTypeV2.DOOR_BELL -> {
                val desc        = DoorBellDesc(context, this, objectMapper, node)
                onDoorBellDescCreated(desc)
            }
            NVDeviceEventTypeV2.SMART_GUARD_CALL,
            NVDeviceEventTypeV2.SMART_GUARD_DELIVER,
            NVDeviceEventTypeV2.SMART_GUARD_OPEN_DOOR,
            NVDeviceEventTypeV2.SMART_GUARD_LEAVE_MESSAGE -> {
                val desc        = DoorBellDesc(context, this, objectMapper, node)
                onDoorBellDescCreated(desc)
                val smartGuardDesc = SmartGuardDesc(context, this, objectMapper, node)
                onSmartGuardDescCreated(smartGuardDesc)
            }
            NVDeviceEventTypeV2.DOOR_BELL_V4 -> {
                val doorBellDesc = DoorBellDesc(context, this, objectMapper, node)
                onDoorBellDescCreated(doorBellDesc)
                val doorBellV4Desc = DoorBellV4Desc(context, this, objectMapper, node)
                onDoorBellV4DescCreated(doorBellV4Desc)
            }
            NVDeviceEventTypeV2.SMART_GUARD_CALL_V4,
            NVDeviceEventTypeV2.SMART_GUARD_DELIVER_V4,
            NVDeviceEventTypeV2.SMART_GUARD_OPEN_DOOR_V4,
            NVDeviceEventTypeV2.SMART_GUARD_LEAVE_MESSAGE_V4 -> {
                val doorBellDesc = DoorBellDesc(context, this, objectMapper, node)
                onDoorBellDescCreated(doorBellDesc)
                val smartGuardDesc = SmartGuardDesc(context, this, objectMapper, node)
                onSmartGuardDescCreated(smartGuardDesc)
                val doorBellV4Desc = DoorBellV4Desc(context, this, objectMapper, node)
                onDoorBellV4DescCreated(doorBellV4Desc)
            }
            NVDeviceEventTypeV2.MOTION,
            NVDeviceEventTypeV2.NEW_MOTION -> {
                val motionDesc  = MotionDesc(context, this, objectMapper, node)
                onMotionDescCreated(motionDesc)
            }
            NVDeviceEventTypeV2.MOTION_VIDEO,
            NVDeviceEventTypeV2.MOTION_VIDEO_HLS,
            NVDeviceEventTypeV2.SOUND_DETECTION -> {
                val motionDesc  = MotionDesc(context, this, objectMapper, node)
                onMotionDescCreated(motionDesc)
                val desc        = MotionVideoDesc(context, this, objectMapper, node)
                onMotionVideoDescCreated(desc)
            }
            else -> {
            }
        }
    }

    /**
     * The ID is the second-to-last path segment. For example, "a/b/c.jpg" splits into three parts
     * and gives "b". "x/y.jpg" has only two parts, so it falls back to the motion's alarmID, which
     * is null when motion is null.
     */
    @JvmStatic
    fun getAlarmID(pic: String?, motion: MotionDesc?) : String? {
        return if (pic.isNullOrEmpty()) null
        else {
            val picArray = pic.split("/")
            if (picArray.size <=2) motion?.alarmID
            else picArray[picArray.size - 2]
        }
    }

    /**
     * The when is an expression over the enum with no else branch, so any new DeviceEventCategory
     * value must be added here or the code will not compile.
     */
    private fun getResId(category: DeviceEventCategory) : Int {
        return when(category) {
            DeviceEventCategory.ALL                    -> R.string.Notification_Text_EventTypeAll
            DeviceEventCategory.DOORBELL             -> R.string.Notification_Text_EventTypeRings
            DeviceEventCategory.SOUND_DETECTIONS    -> R.string.Notification_Text_EventTypeSound
            DeviceEventCategory.MOTION_DETECTIONS   -> R.string.Notification_Text_EventTypeMotions
            DeviceEventCategory.ALL_AI_SKILLS       -> R.string.Notification_Text_EventTypeAllAIMotion
            DeviceEventCategory.AI_SKILL_PERSONS    -> R.string.Notification_Text_EventTypePersons
            DeviceEventCategory.AI_SKILL_PETS       -> R.string.Notification_Text_EventTypePets
            DeviceEventCategory.AI_SKILL_ANIMALS    -> R.string.Notification_Text_EventTypeAnimals
            DeviceEventCategory.AI_SKILL_VEHICLES   -> R.string.Notification_Text_EventTypeVehicles
            DeviceEventCategory.AI_SKILL_PACKAGES   -> R.string.Notification_Text_EventTypePackages
            DeviceEventCategory.AI_SKILL_BIRDS      -> R.string.Notification_Text_EventTypeBirds
            DeviceEventCategory.AI_SKILL_OTHERS      -> R.string.Notification_Text_EventTypeOthers
        }
    }

    /**
     * The keys are detected-label names. A name missing from this map gets an empty label text in
     * getAIObjectTextMap. The map is rebuilt on every call.
     */
    private fun getAiLabelNameMap() = mapOf(
        Pair("person",           R.string.Notification_Text_EventTypePersons),
        Pair("pet",              R.string.Notification_Text_EventTypePets),
        Pair("animal",           R.string.Notification_Text_EventTypeAnimals),
        Pair("vehicle",          R.string.Notification_Text_EventTypeVehicles),
        Pair("package",          R.string.Notification_Text_EventTypePackages),
        Pair("bird",             R.string.Notification_Text_EventTypeBirds),
        Pair("bird_squirrel",    R.string.Notification_Text_EventTypeSquirrel)
    )

    /**
     * AI-skill categories get two leading spaces, so a resolved text X comes back as "  X". Other
     * categories are returned unchanged.
     */
    fun getText(category: DeviceEventCategory, context: Context) : String {
        val isAiSkill = category.isAISkill
        val resId = getResId(category)
        val categoryText = context.getString(resId)
        return if (isAiSkill) "  $categoryText"
        else categoryText
    }

    /**
     * merge is true here, so every alarm collapses into a single key, and firstOrNull returns that
     * one entry. It returns null when the item has no labels. Sorting by confidence uses the
     * default of true.
     */
    @JvmStatic
    fun getAISkillsDebugTexts(
        context: Context,
        item: HistoryItem,
        labelOnClicked: ((view: View, text: AIObjectText) -> Unit)? = null,
        descriptionOnClicked: ((view: View, text: DescriptionText) -> Unit)? = null
    ): DeviceEventAISkillsTexts? {
        return getAISkillsTextsMap(
            context, item.aiLabels, true,
            labelOnClicked = labelOnClicked, descriptionOnClicked = descriptionOnClicked
        ).values.firstOrNull()
    }

    /**
     * convertAILabels keys its result by message.alarmID, so the lookup with the same ID finds the
     * list. When the message has no labels, the map is empty and an empty list is returned.
     */
    fun getAISkillsLabelTextList(context: Context, message: NvCloudMessage) : List<AIObjectText> {
        val map = convertAILabels(message.alarmID, message.aiLabels)
        val aiObjectMap = getAIObjectTextMap(context, map)[message.alarmID]
        return aiObjectMap ?: listOf()
    }

    /**
     * Each object is rendered with "/" between its parts. Only the final join uses lastSeparator,
     * which defaults to separator.
     */
    fun getAISkillsObjectsNotificationString(texts: List<AIObjectText>, separator: String, lastSeparator: String = separator) = texts.joinToText(separator, lastSeparator) { text ->
        text.toNotificationText("/")
    }

    /**
     * The joined builder is copied into a SpannableString together with its spans.
     */
    private fun getAISkillsObjectsString(ctx: Context, texts: List<AIObjectText>, separator: String, lastSeparator: String = separator) : SpannableString {
        val objectsSpannable = texts.joinToSpannableString(separator, lastSeparator) { text ->
            SpannableStringBuilder(text.toSpannableString(ctx, " / "))
        }
        return SpannableString(objectsSpannable)
    }

    @JvmStatic
    fun getAISkillsTextsMap(
        context: Context,
        aiLabelsMap: Map<String, List<NvDetectedLabel>>?,
        merge: Boolean = false,
        sortByConfidence: Boolean = true,
        labelOnClicked: ((view: View, text: AIObjectText) -> Unit)? = null,
        descriptionOnClicked: ((view: View, text: DescriptionText) -> Unit)? = null
    ): Map<String, DeviceEventAISkillsTexts> {
        // Both secondary texts share this one empty SpannableString instance.
        val result = HashMap<String, DeviceEventAISkillsTexts>()
        val empty = SpannableString("")
        // Each alarm's objects are joined with ", " into the first text.
        getAIObjectTextMap(context, aiLabelsMap, merge, sortByConfidence, labelOnClicked, descriptionOnClicked).forEach { (alarmID, objs) ->
            val objectsStrSb = getAISkillsObjectsString(context, objs, ", ")
            result[alarmID] = DeviceEventAISkillsTexts(objectsStrSb, empty, empty)
        }
        return result
    }

    @JvmStatic
    fun getAIObjectTextMap(
        context: Context,
        aiLabelsMap: Map<String, List<NvDetectedLabel>>?,
        merge: Boolean = false,
        sortByConfidence: Boolean = false,
        labelOnClicked: ((view: View, text: AIObjectText) -> Unit)? = null,
        descriptionOnClicked: ((view: View, text: DescriptionText) -> Unit)? = null
    ): Map<String, List<AIObjectText>> {
        // A null or empty label map yields an empty result.
        return if (aiLabelsMap.isNullOrEmpty()) emptyMap()
        else {
            val result = HashMap<String, List<AIObjectText>>()
            // With merge, the single key is the sorted list of alarm IDs, so the keys {"b","a"}
            // become "[a, b]". The labels are appended in the map's iteration order, and labels
            // with the same name are not combined.
            val fixedAiLabelsMap: Map<String, List<NvDetectedLabel>> =
                if (merge) mapOf(Pair(aiLabelsMap.keys.sorted().toString(), ArrayList<NvDetectedLabel>().also { l ->
                    aiLabelsMap.forEach { (_, value) -> l.addAll(value) }
                })) else aiLabelsMap

            fixedAiLabelsMap.forEach { (alarmID, labels) ->
                val aiObjectList = ArrayList<AIObjectText>()
                // Only labels with a name and non-null objects are counted in the indices
                var labelIndex = 0
                labels.forEach { detectedLabel ->
                    val name = detectedLabel.name
                    if (name.isNullOrEmpty()) return@forEach

                    // maxConfidence carries across the objects of one label, so each AIObjectText
                    // gets the highest confidence of itself and the objects before it. For
                    // example, confidences 40, 90 and 70 give 40, 90 and 90.
                    var maxConfidence = 0
                    var objectIndex = 0
                    // A null objects list is skipped. Null entries are skipped without advancing
                    // objectIndex.
                    detectedLabel.objects?.forEach { detectedObject ->
                        detectedObject?.let {ob ->
                            val descriptions = ArrayList<DescriptionText>()
                            ob.getDescriptions().forEachIndexed { descriptionIndex, description ->
                                val desc = description.trim()
                                // A missing confidence counts as 0 for the numeric value but is
                                // shown as "-".
                                val confidenceValue = ob.confidence ?: 0
                                val confidenceStr = ob.confidence?.toString() ?: "-"
                                descriptions.add(DescriptionText(
                                    name, desc, desc,
                                    labelIndex, objectIndex, descriptionIndex,
                                    confidenceValue, confidenceStr, callback = descriptionOnClicked
                                ))
                            }
                            ob.confidence?.let { confidence -> maxConfidence = max(confidence, maxConfidence) }
                            val labelText = getAiLabelNameMap()[name]?.let { resId -> context.getString(resId) } ?: ""
                            aiObjectList.add(AIObjectText(labelText, name, descriptions, maxConfidence, labelOnClicked))
                            objectIndex++
                        }
                    }
                    labelIndex++
                }

                if (sortByConfidence && aiObjectList.size > 1) {
                    // compareValues uses AIObjectText's own Comparable ordering, and the sort only
                    // runs when there are at least two objects.
                    aiObjectList.sortWith { d1, d2 -> compareValues(d1, d2) }
                }
                result[alarmID] = aiObjectList
            }
            result
        }
    }

    /**
     * Labels that share a name are grouped, so two "person" entries become one NvDetectedLabel.
     * Each desc becomes one object. The output order follows HashMap iteration, not the source
     * order, and the result always has the single key alarmID.
     */
    fun convertAILabels(alarmID: String, src: List<AILabel>) : Map<String, List<NvDetectedLabel>> {
        return if (src.isEmpty()) emptyMap()
        else {
            val destList = ArrayList<NvDetectedLabel>()
            val descriptionMap = HashMap<String, ArrayList<NvDetectedObject>>()
            src.forEach { label ->
                val labelKey = label.name
                // An existing list for the name is reused, so the descs of repeated names
                // accumulate.
                val obList = descriptionMap[labelKey] ?: ArrayList()
                label.descs?.forEach { d -> obList.add(NvDetectedLabel.generateObject(d)) }
                descriptionMap[labelKey] = obList
            }
            descriptionMap.forEach { (labelKey, objects) -> destList.add(NvDetectedLabel(labelKey, objects)) }
            mapOf(Pair(alarmID, destList))
        }
    }

    /**
     * For each label name, every single AI-skill category still in the pool whose labels contain
     * that name is added. Only the last category matched is then removed from the pool, which
     * keeps later names from adding it again. The result is sorted by enum ordinal, so the input
     * order does not matter.
     */
    fun getAISkillsCategories(labelNames: Collection<String>?) : List<DeviceEventCategory> {
        return if (labelNames.isNullOrEmpty()) emptyList()
        else {
            val singleTypes = DeviceEventCategory.values().filter {
                type -> DeviceEventCategory.isSingleAISkill(type)
            }.toMutableList()
            val types = ArrayList<DeviceEventCategory>()

            labelNames.forEach { l ->
                if (singleTypes.isNotEmpty()) {
                    var t: DeviceEventCategory? = null
                    singleTypes.forEach {type ->
                        if (type.labels().contains(l)) {
                            types.add(type)
                            t = type
                        }
                    }
                    t?.let {
                        singleTypes.remove(it)
                    }
                }
            }

            types.sortedBy { it.ordinal }
        }
    }

    /**
     * Only texts whose label name is "bird" open the Wikipedia article named by the keyword in a
     * web view. Every other text invokes ignored, if it was given.
     */
    fun viewWikiOfDescriptionText(text: DescriptionText, ignored: (() -> Unit)? = null) {
        if (text.labelName == "bird") {
            val wikiUrl = "https://en.wikipedia.org/wiki/${text.keyword}"
            RouterUtils.openURLWithWebView(wikiUrl, false)
        } else {
            ignored?.invoke()
        }
    }
}
