/*
 * Runs a task with a fetched token response, passing it the current SDK-initialized flag and a
 * setter so the task can store a new value.
 */
package addx

import com.melsatra.client.packet.rest.local.api2.GetAddXTokenResponse

internal class ExecuteWithTokenAction(private val task: AddXTask) : (GetAddXTokenResponse) -> Unit {
    override fun invoke(body: GetAddXTokenResponse) {
        val isSdkInitialized = AddXUtils.isSdkInitialized
        task.execute(body, isSdkInitialized) { AddXUtils.isSdkInitialized = it }
    }
}
